/*
 * Home screen: it reads cycle settings from shared preferences, shows how many days remain until
 * the period (or how many period days remain) and how many until ovulation, and opens other
 * screens from cards and navigation items. Every tap raises Utility.clicksCount, which decides
 * whether an interstitial shows here and in ListDetailsActivity. onCreate also schedules a daily
 * notification alarm, may start the intro, and either asks the Google consent SDK for ad consent
 * on first run or shows the banner at once. Results from the settings and calendar screens reload
 * the stored values and redraw both counters; Back asks for confirmation in a custom dialog.
 */
package com.fenririo.periodtracker;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.fenririo.periodtracker.utility.AdsManager;
import com.fenririo.periodtracker.utility.NotificationReceiver;
import com.fenririo.periodtracker.utility.SharedPreferenceHelper;
import com.fenririo.periodtracker.utility.Utility;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class MyMainActivity extends AppCompatActivity {
    RelativeLayout weightCard, postCard, openCalender, pinLayout, navCalender, navDetail, navAddNote, navList, navMore;
    AdView bannerView;
    RelativeLayout backupCard;
    /**
     * cycle, currentDayCycle, ovulationDay and periodlength feed setRemainingDays and
     * setOvulation; onActivityResult refreshes them before redrawing.
     */
    int cycle, preMonth, preStartDay, currentYear, luteal, currentDayCycle, ovulationDay;
    TextView periodCount, periodUnit, ovulation, periodText, periodUnit1;
    boolean pinIsSet = false;
    int periodlength;
    int day;
    Calendar
            currentCal;
    String ROD;
    int RPD;
    /**
     * Request code that tells a settings result apart from the calendar's request code 10 in
     * onActivityResult.
     */
    private static final int SETTING_RESULT_CODE = 2;
    private static final String TAG = "mytag";
    ConsentForm form;
    ConsentInformation consentInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_main);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideKeyboard();

        dailyNotification();
        // constants.editor is shared, and onActivityResult writes the new cycle length through it.
        constants.preferences = getSharedPreferences(constants.MY_PREFERENCE, Context.MODE_PRIVATE);
        constants.editor = constants.preferences.edit();
        pinIsSet = constants.preferences.getBoolean("pin_set", false);
        // The intro shows until its Done stores "AppIntro" as false.
        if (getAppIntro(this)) startActivity(new Intent(this, IntroActivity.class));


        bannerView = findViewById(R.id.av_bannerview);
        openCalender = findViewById(R.id.count_text_3_layout);
        pinLayout = findViewById(R.id.pin_layout);
        navCalender = findViewById(R.id.nav_calendar);
        navMore = findViewById(R.id.nav_setting);
        backupCard = findViewById(R.id.backup_card);
        navDetail = findViewById(R.id.nav_detail);
        navList = findViewById(R.id.nav_list);
        navAddNote = findViewById(R.id.nav_add_note);
        periodCount = findViewById(R.id.count_text_3);
        periodUnit = findViewById(R.id.count_text_unit_3);
        ovulation = findViewById(R.id.count_bottom_text);
        periodText = findViewById(R.id.type_tip);
        periodUnit1 = findViewById(R.id.count_text_unit);
        postCard = findViewById(R.id.posts_card);
        weightCard = findViewById(R.id.weight_card);


        //Getting data from shared preferences

        cycle = constants.preferences.getInt("cycle", 28);
        // These defaults apply only when a key was never written; "current" and "ovulation"
        // default to 0, which puts both counters at their full-cycle values.
        preMonth = constants.preferences.getInt("preMonth", 1);
        preStartDay = constants.preferences.getInt("preStartDay", 1);
        currentYear = constants.preferences.getInt("currentYear", 2019);
        luteal = constants.preferences.getInt("luteal", 14);
        currentDayCycle = constants.preferences.getInt("current", 0);
        ovulationDay = constants.preferences.getInt("ovulation", 0);


        // Consent
        consentInformation = ConsentInformation.getInstance(this);

        //Show admob banner if consent has been requested already
        if (!SharedPreferenceHelper.getInstance()
                .getBooleanValue(getString(R.string.is_consent_first_time_requested), false)) {
            // An unset flag means consent was never requested, so the consent path shows the
            // banner itself once a status arrives; the interstitial check below runs only on
            // launches after that.
            requestGoogleConsentForm();
        } else {


            if (bannerView != null)
                AdsManager.getInstance(MyMainActivity.this).createAndShowBanner(bannerView);

            if(Utility.clicksCount >Utility.clicksPerAd)
                AdsManager.getInstance(this).showInterstitial();

        }


        PreferenceUtils prefsUtil = new PreferenceUtils(getApplicationContext());
        // Period length comes from PreferenceUtils, a separate store from constants.preferences,
        // with 4 as the default.
        periodlength = prefsUtil.getInt("period_length", 4);
        Calendar cal = new GregorianCalendar();

        // Calendar.MONTH is zero-based, and month, year and day are captured once here, so the
        // add-note button keeps sending this date for as long as the screen lives.
        final int month = cal.get(Calendar.MONTH);
        final int year = cal.get(Calendar.YEAR);
        day = cal.get(Calendar.DAY_OF_MONTH);

        setRemainingDays(cycle - currentDayCycle);
        // Example: ovulation 14 and current 10 give 5 days; current 20 gives -5, which
        // setOvulation wraps to 23 for a cycle of 28.
        setOvulation(ovulationDay + 1 - currentDayCycle);


        //------------------------------On Clicks----------------------
        postCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each listener raises the shared counter before launching its screen, so the
                // count includes the tap that opened the next screen.
                Utility.clicksCount++;
                startActivity(new Intent(MyMainActivity.this, MainPostsActivity.class));
            }
        });
        weightCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.clicksCount++;
                startActivity(new Intent(MyMainActivity.this, MainWeightActivity.class));
            }
        });


        navAddNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.clicksCount++;

                Intent intent = new Intent(MyMainActivity.this, DetailsActivity.class);
                intent.putExtra("year", year); /**pass your values and retrieve them in the other Activity using keyName**/
                // DetailsActivity gets a one-based month as an int, unlike the zero-based string
                // that ListDetailsActivity sends.
                intent.putExtra("month", month + 1);
                intent.putExtra("day", day);
                startActivity(intent);
            }
        });
        navList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.clicksCount++;
                startActivity(new Intent(MyMainActivity.this, ListActivity.class));
            }

        });
        navDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.clicksCount++;

                startActivity(new Intent(MyMainActivity.this, ListDetailsActivity.class));
            }
        });


        backupCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.clicksCount++;

                // Both the backup card and the settings item open PreferenceActivity with the same
                // request code, so their results are handled the same way.
                startActivityForResult(new Intent(MyMainActivity.this, PreferenceActivity.class), SETTING_RESULT_CODE);
            }
        });

        navMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.clicksCount++;

                startActivityForResult(new Intent(MyMainActivity.this, PreferenceActivity.class), SETTING_RESULT_CODE);
            }
        });


        navCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.clicksCount++;
                // Request code 10 routes the calendar's result into the cycle update in
                // onActivityResult.
                startActivityForResult(new Intent(MyMainActivity.this, MainActivityApp.class), 10);


            }
        });


        // The PIN card is hidden once a PIN exists; onActivityResult shows or hides it again after
        // settings return.
        if (pinIsSet) {
            pinLayout.setVisibility(View.GONE);
        }
        pinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.clicksCount++;
                startActivity(new Intent(MyMainActivity.this, PinActivity.class));
            }
        });

        openCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.clicksCount++;
                startActivityForResult(new Intent(MyMainActivity.this, MainActivityApp.class), 10);


            }
        });


    }

    /**
     * Reads the "MYPREF" file, not constants.MY_PREFERENCE; the default true keeps the intro
     * showing until "AppIntro" is stored as false.
     */
    private boolean getAppIntro(MyMainActivity mainActivity) {
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("MYPREF", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("AppIntro", true);

    }

    /**
     * Once daysLeft plus periodlength reaches cycle, it shows periodlength - total % cycle. For
     * cycle 28, period 4 and daysLeft 26: 30 % 28 = 2, so it shows 2. cycle must be nonzero in
     * this branch or % throws.
     */
    private void setRemainingDays(int daysLeft) {
        int mTotalLength = daysLeft + periodlength;

        if (mTotalLength >= cycle) {
            int mPeriodLength = periodlength - mTotalLength % cycle;
            periodCount.setText(mPeriodLength + "");
            periodUnit.setText("Period");
            periodUnit1.setVisibility(View.VISIBLE);
            periodText.setVisibility(View.GONE);
        } else {


            // This equals daysLeft + 1, so daysLeft 18 shows 19.
            periodCount.setText(mTotalLength - periodlength + 1 + "");

            periodUnit.setText("Days Left");

            periodUnit1.setVisibility(View.GONE);
            periodText.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Negative counts wrap by cycle: cycle 28 and days -3 give 25. A count of zero replaces
     * the text just set.
     */
    public void setOvulation(int days) {
        if (days < 0) days = days + cycle;
        ovulation.setText("Ovulation: " + days + " day left");
        if (days == 0) ovulation.setText("Ovulation Day");
    }

    /**
     * Asks the consent SDK for the current status under the publisher id; the listener then
     * decides between showing the form and showing the banner.
     */
    private void requestGoogleConsentForm() {
        ConsentInfoUpdateListener listener = new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated    (ConsentStatus consentStatus) {
                Log.d(TAG, consentStatus.name());
                if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                    // Inside the EEA or at an unknown location, the form shows only while the
                    // status is UNKNOWN. A stored choice skips it and shows the banner.
                    if (consentStatus == ConsentStatus.UNKNOWN) showGoogleConsentForm();
                    else if (bannerView != null) AdsManager.getInstance(MyMainActivity.this).createAndShowBanner(bannerView);
                } else {
                    // Outside the EEA no form is needed, so the banner is created right away.
                    if (bannerView != null) AdsManager.getInstance(MyMainActivity.this).createAndShowBanner(bannerView);
                    // If we already showed the form before. We only need to show the privacy policy option now
                    if (SharedPreferenceHelper.getInstance().getBooleanValue(getString(R.string.is_consent_first_time_requested), false)) {
                        showPrivacyPolicy();
                    }
                }
                // The flag is set after every successful update, so later launches skip this
                // request and show the banner straight from onCreate.
                SharedPreferenceHelper.getInstance().setBooleanValue(getString(R.string.is_consent_first_time_requested), true);
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // On failure the flag stays unset, so no banner appears on this launch and the
                // request is tried again on the next one.
                Log.d(TAG, "onFailedToUpdateConsentInfo: " + errorDescription);
            }
        };

        consentInformation.requestConsentInfoUpdate(new String[]{getString(R.string.publisher_id)}, listener);
    }

    /**
     * Opens the privacy policy URL in its own task; any exception, such as having no app to open
     * it, is printed and ignored.
     */
    private void showPrivacyPolicy() {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url)));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showGoogleConsentForm() {
        // privacyUrl stays null if the string resource is not a valid URL, and that null is passed
        // to the builder.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(getString(R.string.privacy_policy_url));
        } catch (MalformedURLException e) {
            Log.e(TAG, "onConsentInfoUpdated: " + e.getLocalizedMessage());
        }
        // The form is kept in a field because the listener needs it; form.load() fetches it
        // asynchronously and onConsentFormLoaded shows it.
        form = new ConsentForm.Builder(MyMainActivity.this, privacyUrl)
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        Log.d(TAG, "onConsentFormLoaded");
                        form.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        Log.d(TAG, "onConsentFormOpened");
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        Log.d(TAG, "onConsentFormClosed");
                        // npa is stored as false for personalized and true for non-personalized
                        // ads; any other status leaves the stored value as it was.
                        if (consentStatus == ConsentStatus.PERSONALIZED) {
                            SharedPreferenceHelper.getInstance().setBooleanValue(getString(R.string.npa), false);
                        } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                            SharedPreferenceHelper.getInstance().setBooleanValue(getString(R.string.npa), true);
                        }
                        //show banner now
                        if (bannerView != null) {
                            // The banner is created after the form closes, whatever choice was
                            // made.
                            AdsManager.getInstance(MyMainActivity.this).createAndShowBanner(bannerView);
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        Log.d(TAG, "onConsentFormError: " + errorDescription);
                    }
                })
                .build();
        form.load();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These values are reloaded for every request code because the settings and calendar
        // screens may have changed them.
        currentDayCycle = constants.preferences.getInt("current", 0);
        ovulationDay = constants.preferences.getInt("ovulation", 0);
        periodlength = new PreferenceUtils(getApplicationContext()).getInt("period_length", 4);
        switch (requestCode) {
            // A settings result first updates the PIN card, then, if RESULT_OK carries data,
            // stores and applies the new cycle; execution then continues into case 10, which
            // applies the same update a second time.
            case SETTING_RESULT_CODE:
                if (constants.preferences.getBoolean("pin_set", false)) {
                    pinLayout.setVisibility(View.GONE);
                } else {
                    pinLayout.setVisibility(View.VISIBLE);
                }
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // A missing "cycle" extra falls back to 28; storing it lets the next
                        // onCreate read the same length.
                        int newCycle = data.getIntExtra("cycle", 28);
                        constants.editor.putInt("cycle", newCycle);
                        constants.editor.apply();
                        cycle = newCycle;
                        setRemainingDays(cycle - currentDayCycle);
                        setOvulation( ovulationDay + 1 - currentDayCycle);
                    }
                }
                // falls through
            case 10:
                // For the calendar's request code 10, a RESULT_OK result stores its cycle length
                // and redraws both counters.
                if (resultCode == RESULT_OK) {
                    int newCycle = data.getIntExtra("cycle", 28);
                    constants.editor.putInt("cycle", newCycle);
                    constants.editor.apply();
                    cycle = newCycle;
                    setRemainingDays(cycle - currentDayCycle);
                    setOvulation(ovulationDay + 1 - currentDayCycle);
                }
        }


    }


    /**
     * Sets the window to keep the soft keyboard hidden and, if a view has focus, closes the
     * keyboard for that view's window.
     */
    public void hideKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

    }

    /**
     * Replaces the default Back with a confirmation dialog built fresh on each press; only the
     * positive button runs the default Back, which leaves the screen.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MyMainActivity.this);
        View dialog = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        alertDialogBuilder.setView(dialog);
        Button bt_no = dialog.findViewById(R.id.dialog_btn_negative);
        Button bt_yes = dialog.findViewById(R.id.dialog_btn_positive);
        TextView tv_title = dialog.findViewById(R.id.dialog_title);
        TextView tv_body = dialog.findViewById(R.id.dialog_body);
        TextView rate_btn = dialog.findViewById(R.id.rate_btn);
        ImageView ad = dialog.findViewById(R.id.dialog_ad);

        // The dialog is created before the listeners are attached so that the negative button's
        // listener can dismiss this same instance.
        AlertDialog alertDialog = alertDialogBuilder.create();

        tv_title.setText(R.string.exit_app_title);
        tv_body.setText(R.string.exit_info);


        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.sampleapp")
                );
                startActivity(intent);
            }
        });

        rate_btn.setVisibility(View.VISIBLE);
        rate_btn.setPaintFlags(rate_btn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MyMainActivity.super.onBackPressed();
            }
        });

        bt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        rate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                // The rate link opens the store page for this app's own package name.
                intent.setData(
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())
                );
                startActivity(intent);
            }
        });
        // A transparent window background leaves only the inflated layout visible.
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTransparent);

        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.show();
    }


    /**
     * Schedules a wake-up alarm that repeats each day and broadcasts to NotificationReceiver,
     * starting at 15:38 today or, if that time has already passed, tomorrow.
     */
    public void dailyNotification() {
        Calendar calendar = Calendar.getInstance();
        // Only the hour and minute are set; seconds and milliseconds keep their current values.
        calendar.set(Calendar.HOUR_OF_DAY, 15);
        calendar.set(Calendar.MINUTE, 38);
        if (calendar.getTime().compareTo(new Date()) < 0)
            calendar.add(Calendar.DATE, 1);
        Intent intent = new Intent(getApplicationContext(), NotificationReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT yields an equal PendingIntent on each call, so
        // calling this from every onCreate replaces the alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (alarmManager != null) {
            // Example: called at 16:00, the first broadcast comes at 15:38 the next day and then
            // repeats every INTERVAL_DAY.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }
}
