/*
 * Robolectric tests for the day-details, details-list, period-list, settings (with backup and
 * restore) and PIN screens. Every test starts from a home whose intro, consent and first_time
 * flags are already written. follow() takes the intent the last screen started, checks its target
 * class, builds that activity and keeps the intent in next, so a test can return the screen's
 * result to the home with receiveResult. seed() and entry() each open and close their own
 * PeriodicalDatabase, so activities and checks always see committed rows.
 */
package com.fenririo.periodtracker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenririo.periodtracker.utility.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

/** Jobs 6-10: day details, details list, period list, settings with backup, PIN lock. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * The intent followed most recently; receiveResult needs it as the request intent.
     */
    Intent next;

    @Before
    public void reset() { Utility.clicksCount = 0; }

    SharedPreferences prefs() { return app.getSharedPreferences(constants.MY_PREFERENCE, 0); }

    MyMainActivity home() {
        app.getSharedPreferences("MYPREF", 0).edit().putBoolean("AppIntro", false).commit();
        // first_time is also cleared, so the home does not send the user to first-time setup.
        prefs().edit().putBoolean(app.getString(R.string.is_consent_first_time_requested), true)
                .putBoolean("first_time", false).commit();
        return Robolectric.buildActivity(MyMainActivity.class).setup().get();
    }

    static <A extends Activity> A click(A a, int id) {
        a.findViewById(id).performClick();
        // Idles after each click so posted work and started screens are in place.
        shadowOf(getMainLooper()).idle();
        return a;
    }

    <T extends Activity> T follow(Activity from, Class<T> c) {
        next = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(c, next).setup().get();
    }

    static String s(View v) { return ((TextView) v).getText().toString(); }
    /**
     * String.valueOf turns a missing error into "null" rather than throwing.
     */
    static String err(Activity a, int id) { return String.valueOf(((TextView) a.findViewById(id)).getError()); }
    static void type(Activity a, int id, String t) { ((TextView) a.findViewById(id)).setText(t); }
    static CheckBox box(Activity a, int i) { return (CheckBox) ((ViewGroup) a.findViewById(R.id.details_symptoms)).getChildAt(i); }

    static GregorianCalendarExt date(int y, int m, int d) {
        GregorianCalendarExt c = new GregorianCalendarExt();
        // clear() drops the time fields, so dates compare as whole days.
        c.clear();
        c.set(y, m, d);
        return c;
    }

    void seed(GregorianCalendarExt... starts) {
        PeriodicalDatabase db = new PeriodicalDatabase(app);
        for (GregorianCalendarExt d : starts) db.addPeriod(d);
        db.updateCycleState();
        db.close();
    }

    PeriodicalDatabase.DayEntry entry(GregorianCalendarExt d) {
        PeriodicalDatabase db = new PeriodicalDatabase(app);
        PeriodicalDatabase.DayEntry e = db.getEntryWithDetails(d);
        db.close();
        return e;
    }

    @Test
    public void detailsSavedAndShownAgain() {
        MyMainActivity home = home();
        DetailsActivity d = follow(click(home, R.id.nav_add_note), DetailsActivity.class);
        click(d, R.id.details_intensity3);
        type(d, R.id.details_notes, "tired");
        box(d, 1).performClick();
        // Saving finishes the screen.
        assertTrue(click(d, R.id.details_save).isFinishing());
        GregorianCalendarExt today = new GregorianCalendarExt();
        // Today has no period yet, so the saved details make it a type 3 day.
        assertEquals(3, entry(today).type);
        // Marks today as a period start after the details already exist.
        seed(today);
        d = follow(click(home, R.id.nav_add_note), DetailsActivity.class);
        // Reopening shows the saved intensity, notes and symptoms.
        assertEquals(R.id.details_intensity3, ((RadioGroup) d.findViewById(R.id.details_intensity)).getCheckedRadioButtonId());
        assertEquals("tired", s(d.findViewById(R.id.details_notes)));
        assertFalse(box(d, 0).isChecked());
        assertTrue(box(d, 1).isChecked());
        click(d, R.id.details_save);
        // Saving details again keeps the day as a start (type 1) rather than a type 3 day.
        assertEquals(1, entry(today).type);
    }

    @Test
    public void detailsListNewestFirstAndTapOpensItsMonth() {
        // 30 January and 5 March 2024, with 0-based months.
        GregorianCalendarExt start = date(2024, 0, 30), note = date(2024, 2, 5);
        seed(start);
        PeriodicalDatabase db = new PeriodicalDatabase(app);
        PeriodicalDatabase.DayEntry e = db.getEntryWithDetails(start);
        e.intensity = 2;
        e.notes = "n";
        e.symptoms.add(1);
        e.symptoms.add(3);
        db.addEntryDetails(e);
        e = new PeriodicalDatabase.DayEntry();
        e.type = 3;
        e.date = note;
        db.addEntryDetails(e);
        db.close();
        ListDetailsActivity list = follow(click(home(), R.id.nav_detail), ListDetailsActivity.class);
        ListView lv = list.findViewById(R.id.listview_details);
        // Five rows: the note day and the four period days from 30 January to 2 February.
        assertEquals(5, lv.getCount());
        View[] rows = new View[5];
        for (int i = 0; i < 5; i++) rows[i] = lv.getAdapter().getView(i, null, lv);
        assertEquals(android.text.format.DateFormat.getDateFormat(app).format(note.getTime()), s(rows[0].findViewById(R.id.item_date)));
        // A day without intensity or symptoms shows a dash.
        assertEquals("\u2014", s(rows[0].findViewById(R.id.item_intensity)));
        assertEquals("\u2014", s(rows[0].findViewById(R.id.item_symptom)));
        assertTrue(s(rows[3].findViewById(R.id.item_date)).endsWith("Period day 2"));
        assertEquals("Light", s(rows[3].findViewById(R.id.item_intensity)));
        assertTrue(s(rows[4].findViewById(R.id.item_date)).endsWith("Period start"));
        assertEquals("Medium", s(rows[4].findViewById(R.id.item_intensity)));
        assertEquals("n", s(rows[4].findViewById(R.id.item_notes)));
        // Symptom codes 1 and 3 are listed as bulleted names, one per line.
        assertEquals("\u2022 Cramps\n\u2022 Back pain", s(rows[4].findViewById(R.id.item_symptom)));
        // Row 4 is the oldest, the start on 30 January.
        lv.performItemClick(rows[4], 4, 4);
        MainActivityApp cal = follow(list, MainActivityApp.class);
        // The calendar receives the month 0-based and as a string.
        assertEquals("0", next.getStringExtra("month"));
        assertEquals("2024", next.getStringExtra("year"));
        assertEquals("January 2024", s(cal.findViewById(R.id.cal_title)));
    }

    @Test
    public void periodListShowsCycleLengthsNewestFirst() {
        // Starts on 2 February, 1 March and 31 March 2024. That gives 28 days (2024 has a 29-day
        // February) and then 30.
        seed(date(2024, 1, 2), date(2024, 2, 1), date(2024, 2, 31));
        ListView lv = follow(click(home(), R.id.nav_list), ListActivity.class).findViewById(R.id.listview_periods);
        assertEquals(3, lv.getCount());
        // The newest start has no end, so it is labelled as the current cycle.
        assertEquals(android.text.format.DateFormat.getDateFormat(app).format(date(2024, 2, 31).getTime())
                + " \u2014 current cycle", lv.getItemAtPosition(0));
        assertTrue(lv.getItemAtPosition(1).toString().endsWith(" 30 days"));
        assertTrue(lv.getItemAtPosition(2).toString().endsWith(" 28 days"));
    }

    @Test
    public void settingsCycleReachesHomeAndRestoreUndoesLaterStart() {
        GregorianCalendarExt start = new GregorianCalendarExt();
        start.add(Calendar.DATE, -9);
        seed(start);
        MyMainActivity home = home();
        // Start 9 days ago, so 28 - 9 = 19 days left.
        assertEquals("19", s(home.findViewById(R.id.count_text_3)));
        PreferenceActivity pref = follow(click(home, R.id.nav_setting), PreferenceActivity.class);
        // The backup is taken before the later start is added, so restore removes that start.
        click(pref, R.id.pref_backup);
        assertEquals("Backup saved", ShadowToast.getTextOfLatestToast());
        type(pref, R.id.pref_cycle, "30");
        assertTrue(click(pref, R.id.pref_done).isFinishing());
        shadowOf(home).receiveResult(next, shadowOf(pref).getResultCode(), shadowOf(pref).getResultIntent());
        // Returning the result applies the typed 30: 30 - 9 = 21.
        assertEquals("21", s(home.findViewById(R.id.count_text_3)));

        MainActivityApp cal = follow(click(home, R.id.nav_calendar), MainActivityApp.class);
        // Taps day 1 of next month, recording a new period start there.
        click(cal, R.id.cal_next).findViewById(R.id.cal_grid).findViewWithTag(1).performClick();
        GregorianCalendarExt later = new GregorianCalendarExt();
        later.add(Calendar.MONTH, 1);
        later.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(1, entry(later).type);
        // The backup card opens the same settings screen.
        pref = follow(click(home, R.id.backup_card), PreferenceActivity.class);
        click(pref, R.id.pref_restore);
        assertEquals("Backup restored", ShadowToast.getTextOfLatestToast());
        // After restore, the later start is gone and the original start remains.
        assertNull(entry(later));
        assertEquals(1, entry(start).type);
    }

    @Test
    public void settingsRefuseBadLengthsTakePeriodLengthAndTurnPinOff() {
        prefs().edit().putBoolean("pin_set", true).commit();
        GregorianCalendarExt start = new GregorianCalendarExt();
        start.add(Calendar.DATE, -5);
        seed(start);  // day 6
        MyMainActivity home = home();
        // While pin_set is true, the home hides the PIN entry.
        assertEquals(View.GONE, home.findViewById(R.id.pin_layout).getVisibility());
        PreferenceActivity pref = follow(click(home, R.id.nav_setting), PreferenceActivity.class);
        type(pref, R.id.pref_cycle, "");
        type(pref, R.id.pref_period, "x");
        assertFalse(click(pref, R.id.pref_done).isFinishing());
        // Both the empty and the non-numeric lengths get the same error, and the screen stays
        // open.
        assertEquals("Enter a number of days", err(pref, R.id.pref_cycle));
        assertEquals("Enter a number of days", err(pref, R.id.pref_period));
        type(pref, R.id.pref_cycle, "30");
        type(pref, R.id.pref_period, "7");
        click(pref, R.id.pref_pin_lock);
        // The PIN switch writes pin_set straight to the preferences, before done is pressed.
        assertFalse(prefs().getBoolean("pin_set", true));
        assertTrue(click(pref, R.id.pref_done).isFinishing());
        shadowOf(home).receiveResult(next, shadowOf(pref).getResultCode(), shadowOf(pref).getResultIntent());
        assertEquals(View.VISIBLE, home.findViewById(R.id.pin_layout).getVisibility());
        // Five days after the start is day 6, inside the 7-day period just typed, so the home
        // shows the period day.
        assertEquals("6", s(home.findViewById(R.id.count_text_3)));  // day 6 of a 7-day period
    }

    @Test
    public void pinSetFromHomeThenOnlyRightPinOpensHome() {
        PinActivity pin = follow(click(home(), R.id.pin_layout), PinActivity.class);
        // An empty PIN is refused.
        assertFalse(click(pin, R.id.pin_ok).isFinishing());
        assertEquals("Enter a PIN", err(pin, R.id.pin_input));
        type(pin, R.id.pin_input, "1234");
        assertTrue(click(pin, R.id.pin_ok).isFinishing());

        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the splash delay pass; with a PIN set, it opens the PIN screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        pin = follow(splash, PinActivity.class);
        type(pin, R.id.pin_input, "0000");
        assertFalse(click(pin, R.id.pin_ok).isFinishing());
        assertEquals("Wrong PIN", err(pin, R.id.pin_input));
        // peek does not take the intent away, so the last follow() can still check that only the
        // right PIN opens the home.
        assertNull(shadowOf(pin).peekNextStartedActivity());
        type(pin, R.id.pin_input, "1234");
        assertTrue(click(pin, R.id.pin_ok).isFinishing());
        follow(pin, MyMainActivity.class);
    }
}
