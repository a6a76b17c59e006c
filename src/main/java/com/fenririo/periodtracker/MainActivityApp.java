/*
 * Draws one month as a grid of text views, highlights days stored as period days, and lets the
 * arrows move the shown month. A day tap either saves the picked date to shared preferences and
 * closes, or adds a period starting that day. In that case it recomputes the cycle length and
 * cycle state, returns the cycle as the result and redraws. Each redraw reloads every entry from
 * the database, so new periods show at once.
 */
package com.fenririo.periodtracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashSet;

/**
 * The calendar: a month grid where a tap on a day records a period start, stores the measured
 * cycle and hands it back as RESULT_OK with int "cycle". With fromInfoPage a tap only stores the
 * picked date for FirstTimeInfo and closes. String extras "month" (0-11) and "year" choose the
 * month shown first.
 */
public class MainActivityApp extends AppCompatActivity {
    private PeriodicalDatabase dbMain;
    private GregorianCalendarExt month;   // first day of the month shown
    private LinearLayout grid;
    private TextView title;
    private boolean fromInfoPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        dbMain = new PeriodicalDatabase(getApplicationContext());
        fromInfoPage = getIntent().getBooleanExtra("fromInfoPage", false);
        grid = findViewById(R.id.cal_grid);
        title = findViewById(R.id.cal_title);

        month = new GregorianCalendarExt();
        int year = month.get(Calendar.YEAR);
        int m = month.get(Calendar.MONTH);
        // Both extras are parsed only when month is present; otherwise the current month and year
        // are kept.
        if (getIntent().getStringExtra("month") != null) {
            m = Integer.parseInt(getIntent().getStringExtra("month"));
            year = Integer.parseInt(getIntent().getStringExtra("year"));
        }
        month.clear();
        // Clearing first zeroes the time fields, so month holds day 1 and DAY_OF_WEEK below
        // reflects the month's first day.
        month.set(year, m, 1);

        findViewById(R.id.cal_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add carries into the year, so going back from January shows December of
                // the year before.
                month.add(Calendar.MONTH, -1);
                showMonth();
            }
        });
        findViewById(R.id.cal_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, 1);
                showMonth();
            }
        });
        showMonth();
    }

    /** Fills the grid: a row of weekday names, then the days; each day cell is tagged with its day. */
    private void showMonth() {
        title.setText(DateFormat.format("MMMM yyyy", month));
        grid.removeAllViews();
        dbMain.loadRawDataWithDetails();
        HashSet<Integer> periodDays = new HashSet<>();
        // Only type 1 and type 2 entries of the shown year and month are highlighted; details-only
        // entries are not.
        for (PeriodicalDatabase.DayEntry e : dbMain.dayEntries)
            if ((e.type == 1 || e.type == 2) && e.date.get(Calendar.YEAR) == month.get(Calendar.YEAR)
                    && e.date.get(Calendar.MONTH) == month.get(Calendar.MONTH))
                periodDays.add(e.date.get(Calendar.DAY_OF_MONTH));

        String[] names = new DateFormatSymbols().getShortWeekdays();
        // Column of day 1, counted from Sunday, 0 to 6.
        int first = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        // One header row plus the days padded up to whole weeks. With first 3 and 31 days, (3 + 31
        // + 6) / 7 * 7 = 35, so there are 42 cells in six rows.
        for (int cell = 0; cell < 7 + (first + days + 6) / 7 * 7; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(this);
                grid.addView(row);
            }
            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 24, 0, 24);
            row.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // Cell 7 + first is day 1: in the example above, cell 10 gives day 1. Cells outside
            // 1..days stay blank and get no listener.
            final int day = cell - 7 - first + 1;
            if (cell < 7) {
                // getShortWeekdays is indexed by the Calendar weekday constants starting at
                // SUNDAY, so cell 0 gets Sunday's name.
                tv.setText(names[cell + Calendar.SUNDAY]);
            } else if (day >= 1 && day <= days) {
                tv.setText(String.valueOf(day));
                tv.setTag(day);
                if (periodDays.contains(day)) tv.setBackgroundResource(R.color.period_day);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClicked(day);
                    }
                });
            }
        }
    }

    private void onDayClicked(int day) {
        if (fromInfoPage) {
            // The month is stored here as 1-12, unlike the 0-11 of Calendar and of the string
            // extras.
            getSharedPreferences(constants.MY_PREFERENCE, Context.MODE_PRIVATE).edit()
                    .putInt("date", day)
                    .putInt("month", month.get(Calendar.MONTH) + 1)
                    .putInt("year", month.get(Calendar.YEAR))
                    .apply();
            finish();
            return;
        }
        GregorianCalendarExt date = new GregorianCalendarExt();
        date.clear();
        date.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), day);
        dbMain.addPeriod(date);
        int cycle = dbMain.getCycleLength();
        // The cycle preference must be written before updateCycleState, which reads "cycle" from
        // the same preferences to compute current and ovulation.
        getSharedPreferences(constants.MY_PREFERENCE, Context.MODE_PRIVATE).edit().putInt("cycle", cycle).apply();
        dbMain.updateCycleState();
        setResult(RESULT_OK, new Intent().putExtra("cycle", cycle));
        // The activity stays open; the result is delivered only when it finishes.
        showMonth();
    }

    @Override
    protected void onDestroy() {
        dbMain.close();
        super.onDestroy();
    }
}
