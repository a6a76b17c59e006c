/*
 * Stores one row per day in table data, keyed by the integer yyyymmdd, and named integer options
 * in table options. query turns rows into DayEntry objects in day order, and addPeriod and
 * addEntryDetails write rows. getCycleLength and updateCycleState derive cycle figures from the
 * type 1 rows and write them to shared preferences. Callers that read dayEntries must call
 * loadRawDataWithDetails first, since only that call replaces the list.
 */
package com.fenririo.periodtracker;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Period days and day details, and integer options, in SQLite. A day is keyed as yyyymmdd.
 */
public class PeriodicalDatabase extends SQLiteOpenHelper {
    /**
     * query reads the cursor by these positions, so their order matters.
     */
    private static final String[] COLUMNS = {"day", "type", "dayofcycle", "intensity", "notes", "symptoms"};
    private final Context context;
    public ArrayList<DayEntry> dayEntries = new ArrayList<>();

    public static class DayEntry {
        public int type;                   // 1 period start, 2 later period day, other: details only
        public GregorianCalendarExt date;
        public int dayofcycle;
        /**
         * These defaults match the table's column defaults, so a new entry and an inserted blank
         * row agree.
         */
        public int intensity = 1;
        public String notes = "";
        public List<Integer> symptoms = new ArrayList<>();
    }

    public PeriodicalDatabase(Context context) {
        super(context, "periodtracker.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE data (day INTEGER PRIMARY KEY, type INTEGER DEFAULT 3, dayofcycle INTEGER DEFAULT 0,"
                + " intensity INTEGER DEFAULT 1, notes TEXT DEFAULT '', symptoms TEXT DEFAULT '')");
        db.execSQL("CREATE TABLE options (name TEXT PRIMARY KEY, value INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static String key(Calendar date) {
        // yyyymmdd as an integer: year Y, Calendar month 2 and day 5 give Y * 10000 + 305. The +1
        // turns Calendar's 0-based month into 1-12, and integer order equals date order.
        return String.valueOf(date.get(Calendar.YEAR) * 10000 + (date.get(Calendar.MONTH) + 1) * 100
                + date.get(Calendar.DAY_OF_MONTH));
    }

    private static GregorianCalendarExt date(int key) {
        GregorianCalendarExt date = new GregorianCalendarExt();
        date.clear();
        // Inverse of key: the middle two digits, less one, give the Calendar month.
        date.set(key / 10000, key / 100 % 100 - 1, key % 100);
        return date;
    }

    public void setOption(String name, int value) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("value", value);
        // Replace on the name primary key makes this an insert-or-update.
        getWritableDatabase().insertWithOnConflict("options", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int getOption(String name, int defaultValue) {
        Cursor c = getReadableDatabase().rawQuery("SELECT value FROM options WHERE name = ?", new String[]{name});
        int value = c.moveToFirst() ? c.getInt(0) : defaultValue;
        c.close();
        return value;
    }

    /** The entries that selection picks, oldest first. */
    private ArrayList<DayEntry> query(String selection, String[] args) {
        ArrayList<DayEntry> list = new ArrayList<>();
        // Ordering by the integer day key returns entries oldest first.
        Cursor c = getReadableDatabase().query("data", COLUMNS, selection, args, null, null, "day");
        while (c.moveToNext()) {
            DayEntry e = new DayEntry();
            e.date = date(c.getInt(0));
            e.type = c.getInt(1);
            e.dayofcycle = c.getInt(2);
            e.intensity = c.getInt(3);
            e.notes = c.getString(4);
            // An empty symptoms column splits into one empty string, which the isEmpty check
            // skips.
            for (String s : c.getString(5).split(","))
                if (!s.isEmpty()) e.symptoms.add(Integer.valueOf(s));
            list.add(e);
        }
        c.close();
        return list;
    }

    public void loadRawDataWithDetails() {
        dayEntries = query(null, null);
    }

    /** Type 1 on date, type 2 on the next period_length - 1 days; details already stored stay. */
    public void addPeriod(GregorianCalendarExt date) {
        SQLiteDatabase db = getWritableDatabase();
        int length = getOption("period_length", 4);
        Calendar day = (Calendar) date.clone();
        // With the default length 4, this marks the date as type 1 and the next three days as type
        // 2, with dayofcycle 1 to 4. Calendar.add rolls over month ends.
        for (int i = 1; i <= length; i++) {
            ContentValues values = new ContentValues();
            values.put("day", key(day));
            // Insert-or-ignore creates a default row only when the day is new. The update then
            // changes only type and dayofcycle, so stored intensity, notes and symptoms stay.
            db.insertWithOnConflict("data", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            values.put("type", i == 1 ? 1 : 2);
            values.put("dayofcycle", i);
            db.update("data", values, "day = ?", new String[]{key(day)});
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public DayEntry getEntryWithDetails(GregorianCalendarExt date) {
        ArrayList<DayEntry> list = query("day = ?", new String[]{key(date)});
        return list.isEmpty() ? null : list.get(0);
    }

    public void addEntryDetails(DayEntry entry) {
        ContentValues values = new ContentValues();
        values.put("day", key(entry.date));
        values.put("type", entry.type);
        values.put("dayofcycle", entry.dayofcycle);
        values.put("intensity", entry.intensity);
        values.put("notes", entry.notes);
        values.put("symptoms", TextUtils.join(",", entry.symptoms));
        // Replace overwrites every column of the day, so the entry must carry its type and
        // dayofcycle or they are reset.
        getWritableDatabase().insertWithOnConflict("data", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Mean of the measured cycle lengths with two or more starts, else the stored "cycle". */
    public int getCycleLength() {
        ArrayList<DayEntry> starts = query("type = ?", new String[]{"1"});
        if (starts.size() < 2)
            return context.getSharedPreferences(constants.MY_PREFERENCE, Context.MODE_PRIVATE).getInt("cycle", 28);
        // The span from the first to the last start is divided by the number of gaps. Three starts
        // that diffDayPeriods puts 57 apart give 57 / 2 = 28.5, rounded to 29.
        int days = starts.get(0).date.diffDayPeriods(starts.get(starts.size() - 1).date);
        return Math.round((float) days / (starts.size() - 1));
    }

    /** Stores "current" (today's day of the cycle, 1 on a start day) and "ovulation", by the stored "cycle". */
    public void updateCycleState() {
        SharedPreferences prefs = context.getSharedPreferences(constants.MY_PREFERENCE, Context.MODE_PRIVATE);
        int cycle = prefs.getInt("cycle", 28);
        GregorianCalendarExt today = new GregorianCalendarExt();
        // Only starts up to today count, so a future start does not set the current day.
        ArrayList<DayEntry> starts = query("type = ? AND day <= ?", new String[]{"1", key(today)});
        SharedPreferences.Editor editor = prefs.edit();
        if (!starts.isEmpty())
            editor.putInt("current", starts.get(starts.size() - 1).date.diffDayPeriods(today) % cycle + 1);
        // With the default luteal 14 and cycle 28, ovulation is 14.
        editor.putInt("ovulation", cycle - prefs.getInt("luteal", 14)).apply();
    }
}
