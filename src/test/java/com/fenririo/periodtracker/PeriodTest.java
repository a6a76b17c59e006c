/*
 * Robolectric tests for first-time setup, the intro, the home countdown and the calendar. Period
 * starts are written straight into PeriodicalDatabase, and the home's three count fields are read
 * back as one string. Screens opened for a result (calendar, settings) are built from the
 * requested intent, and their result code and intent are handed back to the caller with
 * receiveResult. Most expected values follow one rule: the home shows the cycle length minus the
 * days since the latest start, and the ovulation day (cycle minus 14) minus the same days.
 */
package com.fenririo.periodtracker;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenririo.periodtracker.utility.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Calendar;

/** Jobs 2-5: first-time setup, intro, home countdown, calendar; with the cycle rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PeriodTest {
    Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Zeroed so that no interstitial dialog opens partway through a test.
        Utility.clicksCount = 0;
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences(constants.MY_PREFERENCE, 0);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void tap(Activity cal, int day) {
        // Calendar grid cells are tagged with their day-of-month number.
        cal.findViewById(R.id.cal_grid).findViewWithTag(day).performClick();
    }

    /** Goes back to the month of the day n days ago and taps it. */
    static Calendar pick(Activity cal, int n) {
        // Counts the months between today and the target as a year*12+month difference. For
        // example, from March back to January gives two taps on the previous-month button.
        Calendar t = daysAgo(n), now = Calendar.getInstance();
        for (int m = (now.get(YEAR) - t.get(YEAR)) * 12 + now.get(MONTH) - t.get(MONTH); m > 0; m--)
            cal.findViewById(R.id.cal_prev).performClick();
        tap(cal, t.get(DAY_OF_MONTH));
        return t;
    }

    static GregorianCalendarExt daysAgo(int n) {
        GregorianCalendarExt d = new GregorianCalendarExt();
        d.add(DAY_OF_MONTH, -n);
        return d;
    }

    /** Records starts the way the calendar does. */
    void starts(int... ago) {
        // Each helper opens and closes its own database, so the activities built afterwards read
        // committed rows.
        PeriodicalDatabase db = new PeriodicalDatabase(app);
        for (int n : ago) db.addPeriod(daysAgo(n));
        // Marks the cycle state after the starts are inserted.
        db.updateCycleState();
        db.close();
    }

    MyMainActivity home(Intent i) {
        app.getSharedPreferences("MYPREF", 0).edit().putBoolean("AppIntro", false).commit();
        // Consent is marked as already requested, so no consent dialog covers the home.
        prefs().edit().putBoolean(app.getString(R.string.is_consent_first_time_requested), true).commit();
        return Robolectric.buildActivity(MyMainActivity.class, i).setup().get();
    }

    static void assertHome(Activity h, String count, String unit, int ovulation) {
        // Count, unit and ovulation text are joined so a single assertion covers all three. For
        // example, "19 Days Left Ovulation: 5 day left".
        assertEquals(count + " " + unit + " Ovulation: " + ovulation + " day left", text(h, R.id.count_text_3)
                + " " + text(h, R.id.count_text_unit_3) + " " + text(h, R.id.count_bottom_text));
    }

    @Test
    public void setupTakesDateFromCalendarAndOpensHome() {
        FirstTimeInfo f = Robolectric.buildActivity(FirstTimeInfo.class).setup().get();
        TextView date = f.findViewById(R.id.edittext_date);
        EditText menses = f.findViewById(R.id.edittext_menses);
        // With no date chosen, done sets an error and starts nothing.
        f.findViewById(R.id.btn_done).performClick();
        assertEquals("Field is mendatory", date.getError().toString());
        assertNull(shadowOf(f).getNextStartedActivity());
        menses.setText("");
        // The menses error appears as soon as the text changes, before done is pressed again.
        assertEquals("Should not be empty", menses.getError().toString());

        Calendar t = null;
        for (int ago = 20; ago >= 19; ago--) {  // picked twice: only the second is kept
            date.performClick();
            IntentForResult req = shadowOf(f).getNextStartedActivityForResult();
            // The date field opens the calendar for result with request code 1.
            assertEquals(1, req.requestCode);
            MainActivityApp cal = Robolectric.buildActivity(MainActivityApp.class, req.intent).setup().get();
            t = pick(cal, ago);
            assertTrue(cal.isFinishing());
            shadowOf(f).receiveResult(req.intent, shadowOf(cal).getResultCode(), shadowOf(cal).getResultIntent());
        }
        // The date is shown as year, 1-based month and day, with no zero padding.
        assertEquals(t.get(YEAR) + "-" + (t.get(MONTH) + 1) + "-" + t.get(DAY_OF_MONTH), date.getText().toString());

        EditText cycle = f.findViewById(R.id.edittext_cycle);
        cycle.setText("");
        f.findViewById(R.id.btn_done).performClick();
        assertEquals("Should not be empty", cycle.getError().toString());
        // An empty cycle field keeps setup open.
        assertFalse(f.isFinishing());
        menses.setText("5");
        cycle.setText("30");
        f.findViewById(R.id.btn_done).performClick();
        assertTrue(f.isFinishing());
        assertEquals(30, prefs().getInt("cycle", 0));
        PeriodicalDatabase db = new PeriodicalDatabase(app);
        db.loadRawDataWithDetails();
        StringBuilder s = new StringBuilder();
        for (PeriodicalDatabase.DayEntry d : db.dayEntries) s.append(d.type);
        db.close();
        assertEquals("12222", s.toString());  // one start, with the period length typed after the pick
        // The first stored entry is the picked start day, so the second pick replaced the first.
        assertEquals(t.get(DAY_OF_MONTH), db.dayEntries.get(0).date.get(DAY_OF_MONTH));
        Intent next = shadowOf(f).getNextStartedActivity();
        assertEquals(MyMainActivity.class.getName(), next.getComponent().getClassName());
        // day 20 of a 30-day cycle: this cycle's ovulation (day 17) passed, the next is 27 days away
        assertHome(home(next), "11", "Days Left", 27);
    }

    @Test
    public void introShownUntilDone() {
        // AppIntro is not written here, so the home sends the user to the intro first.
        MyMainActivity h = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        Intent i = shadowOf(h).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), i.getComponent().getClassName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, i).setup().get();
        View root = intro.getWindow().getDecorView();
        for (String b : new String[]{"next", "next", "done"}) {
            // Idles before each tap so the pager has settled and the tagged button is the current
            // one.
            shadowOf(Looper.getMainLooper()).idle();
            root.findViewWithTag(b).performClick();
        }
        assertTrue(intro.isFinishing());
        assertFalse(app.getSharedPreferences("MYPREF", 0).getBoolean("AppIntro", true));
        // Once done has stored AppIntro as false, a new home starts no other screen.
        assertNull(shadowOf(Robolectric.buildActivity(MyMainActivity.class).setup().get()).getNextStartedActivity());
    }

    @Test
    public void homeCountsDownAndFollowsCalendar() {
        starts(9);
        MyMainActivity h = home(null);
        // Start 9 days ago, cycle 28: 28 - 9 = 19 days left, and ovulation day 14 - 9 = 5.
        assertHome(h, "19", "Days Left", 5);

        h.findViewById(R.id.nav_calendar).performClick();
        IntentForResult req = shadowOf(h).getNextStartedActivityForResult();
        MainActivityApp cal = Robolectric.buildActivity(MainActivityApp.class, req.intent).setup().get();
        pick(cal, 39);
        // Delivers the calendar's result to the home, which recomputes from the mean cycle.
        shadowOf(h).receiveResult(req.intent, shadowOf(cal).getResultCode(), shadowOf(cal).getResultIntent());
        // the earlier start makes a 30-day cycle: day 10, ovulation on day 16
        assertHome(h, "21", "Days Left", 7);
    }

    @Test
    public void homeTakesTypedCycleFromSettingsUntilNextStart() {
        starts(39, 9);  // measured cycle 30, stored cycle 28: day 10
        MyMainActivity h = home(null);
        // The stored 28 is used, not the measured 30.
        assertHome(h, "19", "Days Left", 5);

        h.findViewById(R.id.nav_setting).performClick();
        IntentForResult req = shadowOf(h).getNextStartedActivityForResult();
        PreferenceActivity pref = Robolectric.buildActivity(PreferenceActivity.class, req.intent).setup().get();
        ((EditText) pref.findViewById(R.id.pref_cycle)).setText("31");
        pref.findViewById(R.id.pref_done).performClick();
        // The typed 31 gives 31 - 9 = 22 days left, and 17 - 9 = 8 to ovulation.
        shadowOf(h).receiveResult(req.intent, shadowOf(pref).getResultCode(), shadowOf(pref).getResultIntent());
        assertHome(h, "22", "Days Left", 8);  // ovulation on day 31 - 14 = 17

        h.findViewById(R.id.nav_calendar).performClick();
        req = shadowOf(h).getNextStartedActivityForResult();
        MainActivityApp cal = Robolectric.buildActivity(MainActivityApp.class, req.intent).setup().get();
        cal.onBackPressed();  // no day tapped: the typed cycle stays
        shadowOf(h).receiveResult(req.intent, shadowOf(cal).getResultCode(), shadowOf(cal).getResultIntent());
        assertHome(h, "22", "Days Left", 8);
    }

    @Test
    public void homeShowsPeriodDayOnceTheLatestStartIsOverACycleAgo() {
        starts(30);  // 30 % 28 + 1: day 3
        // Two days into the current 28-day cycle, ovulation on day 14 is 14 - 2 = 12 days away.
        assertHome(home(null), "3", "Period", 12);
    }

    @Test
    public void calendarOpensAtMonthRecordsStartsAndReturnsMeanCycle() {
        PeriodicalDatabase db = new PeriodicalDatabase(app);
        PeriodicalDatabase.DayEntry e = new PeriodicalDatabase.DayEntry();
        e.date = new GregorianCalendarExt();
        e.date.clear();
        // Month 1 is February, since Calendar months start at 0; this detail entry falls on 11
        // February 2024.
        e.date.set(2024, 1, 11);
        e.type = 3;
        e.intensity = 3;
        e.notes = "cramps";
        db.addEntryDetails(e);

        // Month and year travel as strings; "1" opens February 2024.
        Intent i = new Intent(app, MainActivityApp.class).putExtra("month", "1").putExtra("year", "2024");
        MainActivityApp cal = Robolectric.buildActivity(MainActivityApp.class, i).setup().get();
        // Starts on 10 February, 10 March and 10 April 2024. That is 29 days (a leap February) and
        // then 31, so the mean is 30.
        tap(cal, 10);
        for (int m = 0; m < 2; m++) {
            cal.findViewById(R.id.cal_next).performClick();
            tap(cal, 10);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(cal).getResultCode());
        assertEquals(30, shadowOf(cal).getResultIntent().getIntExtra("cycle", 0));  // 29 and 31 days

        db.loadRawDataWithDetails();
        StringBuilder s = new StringBuilder();
        for (PeriodicalDatabase.DayEntry d : db.dayEntries.subList(0, 5))
            s.append(d.date.get(MONTH)).append('/').append(d.date.get(DAY_OF_MONTH)).append(':')
                    .append(d.type).append(d.dayofcycle).append(' ');
        // Digits are type then day of cycle. The start is type 1 and day 1; the following period
        // days are type 2 and days 2 to 4.
        assertEquals("1/10:11 1/11:22 1/12:23 1/13:24 2/10:11 ", s.toString());
        // Index 1 is 11 February, the entry added before the taps. Its notes and intensity survive
        // being turned into a period day.
        e = db.dayEntries.get(1);
        assertEquals("cramps 3", e.notes + " " + e.intensity);
        db.close();
    }
}
