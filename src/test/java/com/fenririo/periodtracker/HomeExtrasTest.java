/*
 * Robolectric tests for three home-screen features: the back-press dialog, the consent form with
 * its banner and interstitial counting, and the daily reminder alarm with its notification. Each
 * test builds fresh home activities through home(), which clears only the intro flag. reset()
 * zeroes the static Utility.clicksCount first, because that counter outlives a single activity and
 * would shift when the interstitial appears. The alarm test writes a cycle length and a period
 * start directly, then checks that the notification text agrees with the count the home screen
 * shows.
 */
package com.fenririo.periodtracker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.widget.TextView;

import com.fenririo.periodtracker.utility.Utility;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.Calendar;

/** Jobs 14-16: exit dialog, ads and consent, daily reminder. */
@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest {
    Context app = RuntimeEnvironment.getApplication();

    /**
     * Leaves the consent flag unwritten, so a fresh install still gets the consent form; the
     * consent test relies on this.
     */
    MyMainActivity home() {
        // commit() rather than apply(), so the flag is on disk before setup() lets the activity
        // read it.
        app.getSharedPreferences("MYPREF", 0).edit().putBoolean("AppIntro", false).commit();
        return Robolectric.buildActivity(MyMainActivity.class).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Before
    public void reset() {
        Utility.clicksCount = 0;
    }

    @Test
    public void backAsksStayLeaveOrRate() {
        MyMainActivity home = home();
        // The first back press only opens the dialog; the activity keeps running until the leave
        // button is pressed.
        home.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.dialog_btn_negative).performClick();
        assertFalse(d.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.rate_btn).performClick();
        // The rate button starts an ACTION_VIEW intent whose "id" query parameter carries the
        // app's own package name.
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(home.getPackageName(), rate.getData().getQueryParameter("id"));
        d.findViewById(R.id.dialog_btn_positive).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void consentOnceThenBannerAndInterstitialPastClicksPerAd() {
        MyMainActivity home = home();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        // The banner stays empty until a consent choice has been made.
        assertEquals("", text(home, R.id.av_bannerview));
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work posted by the click, so the npa flag and the banner text are in place
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.getSharedPreferences(constants.MY_PREFERENCE, 0).getBoolean(app.getString(R.string.npa), false));
        assertEquals("Ad (non-personalized)", text(home, R.id.av_bannerview));

        // With clicksPerAd at 5, i runs from 0 to 5, so there are six clicks; only the sixth
        // pushes clicksCount past clicksPerAd, and only that ListDetailsActivity shows a dialog.
        // ShadowDialog.reset() makes any dialog seen come from the current pass.
        for (int i = 0; i <= Utility.clicksPerAd; i++) {
            ShadowDialog.reset();
            home.findViewById(R.id.nav_detail).performClick();
            Robolectric.buildActivity(ListDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup();
            assertEquals(i == Utility.clicksPerAd, ShadowDialog.getLatestDialog() != null);
        }
        // Showing the interstitial sets the counter back to zero.
        assertEquals(0, Utility.clicksCount);

        // These six clicks raise the count without building the started activities, so the ad
        // waits for the next screen that checks it, here the new home.
        for (int i = 0; i <= Utility.clicksPerAd; i++) home.findViewById(R.id.weight_card).performClick();
        ShadowDialog.reset();
        MyMainActivity next = home();
        // One dialog only: the interstitial. The consent form does not come back once a choice is
        // stored.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, Utility.clicksCount);
        assertEquals("Ad (non-personalized)", text(next, R.id.av_bannerview));
    }

    @Test
    public void dailyAlarmPostsTheHomesCount() throws Exception {
        app.getSharedPreferences(constants.MY_PREFERENCE, 0).edit().putInt("cycle", 28).commit();
        PeriodicalDatabase db = new PeriodicalDatabase(app);
        GregorianCalendarExt start = new GregorianCalendarExt();
        start.add(Calendar.DATE, -9);
        db.addPeriod(start);
        // Expected trigger time is 15:38 today, or tomorrow if that time has passed. The 60000 ms
        // tolerance allows for seconds that are not cleared.
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 15);
        at.set(Calendar.MINUTE, 38);
        if (at.before(Calendar.getInstance())) at.add(Calendar.DATE, 1);
        home();
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(at.getTimeInMillis(), alarm.triggerAtTime, 60000);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // Start 9 days ago, cycle 28, so today is day 10. With a 4-day period that day is past,
        // giving 28 - 9 = 19 days left. With a 12-day period it is period day 10.
        for (int len : new int[]{4, 12}) {
            db.setOption("period_length", len);
            // Fires the alarm's PendingIntent by hand; idling lets the receiver post notification
            // id 1.
            alarm.operation.send();
            shadowOf(Looper.getMainLooper()).idle();
            Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
            // A new home is built on each pass so it reads the period_length option just written.
            String count = text(home(), R.id.count_text_3);
            assertEquals(len == 4 ? "19" : "10", count);
            assertEquals(app.getString(len == 4 ? R.string.notification_days_left : R.string.notification_period_day,
                    Integer.parseInt(count)), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
        db.close();
    }
}
