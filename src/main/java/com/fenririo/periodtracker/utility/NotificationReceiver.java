/*
 * Daily alarm receiver: it first recomputes the cycle state through PeriodicalDatabase, then reads
 * cycle length, current day and period length, and turns them into either a period-day or a
 * days-left message. It ensures the reminder channel exists and posts a notification that opens
 * MainActivity when tapped.
 */
package com.fenririo.periodtracker.utility;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fenririo.periodtracker.MainActivity;
import com.fenririo.periodtracker.PeriodicalDatabase;
import com.fenririo.periodtracker.PreferenceUtils;
import com.fenririo.periodtracker.R;
import com.fenririo.periodtracker.constants;

/**
 * Daily alarm set by MyMainActivity.dailyNotification: recomputes the cycle state and posts the
 * period day or the days left, counted as the home counts them.
 */
public class NotificationReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "daily_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The cycle state is recomputed and the database closed before the stored values below are
        // read.
        PeriodicalDatabase db = new PeriodicalDatabase(context);
        db.updateCycleState();
        db.close();

        SharedPreferences prefs = context.getSharedPreferences(constants.MY_PREFERENCE, Context.MODE_PRIVATE);
        // The defaults apply when nothing is stored: a 28-day cycle, day 0, and a 4-day period.
        int cycle = prefs.getInt("cycle", 28);
        int current = prefs.getInt("current", 0);
        int periodlength = new PreferenceUtils(context).getInt("period_length", 4);

        // Same sums as MyMainActivity.setRemainingDays(cycle - current).
        int total = cycle - current + periodlength;
        // Example: cycle 28, current 10, period 4 gives total 22, under 28, so 22-4+1=19 days
        // left; current 2 gives total 30, at least 28, so the period-day value is 4-30%28=2.
        String text = total >= cycle
                ? context.getString(R.string.notification_period_day, periodlength - total % cycle)
                : context.getString(R.string.notification_days_left, total - periodlength + 1);

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Creating a channel that already exists does nothing beyond updating its name, so this is
        // safe on every alarm.
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.notification_channel)).build());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its extras
        // each time.
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // The fixed id 1 replaces the previous day's notification instead of stacking a new one,
        // and auto-cancel removes it once tapped.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
