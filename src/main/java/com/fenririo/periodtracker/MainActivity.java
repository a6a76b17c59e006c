/*
 * Splash screen that shows full-screen for three seconds and then opens exactly one next screen
 * and finishes itself. Preferences decide the route: "first_time" (default true) leads to
 * FirstTimeInfo, otherwise "pin_set" (default false) picks PinActivity or MyMainActivity. It also
 * assigns the shared constants.preferences that the timer and later screens read.
 */
package com.fenririo.periodtracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    boolean firstTime;
    CountDownTimer splashTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        constants.preferences = getSharedPreferences(constants.MY_PREFERENCE, Context.MODE_PRIVATE);

        //Hiding Status Bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Only onFinish acts, after the full 3000 ms; the 1000 ms ticks do nothing.
        splashTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // With no stored key, as on a fresh install, the default true sends the user to
                // FirstTimeInfo, and pin_set is not checked at all.
                firstTime = constants.preferences.getBoolean("first_time", true);
                if (firstTime) {
                    startActivity(new Intent(MainActivity.this, FirstTimeInfo.class));
                    finish();
                } else {
                    boolean pin_set = constants.preferences.getBoolean("pin_set", false);
                    if (pin_set) {
                        startActivity(new Intent(MainActivity.this, PinActivity.class));
                        finish();

                    } else {
                        Intent intent = new Intent(MainActivity.this, MyMainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
            }
        }.start();
    }

    // Leaving the splash early, as with Back, cancels the move on.
    @Override
    protected void onDestroy() {
        splashTimer.cancel();
        super.onDestroy();
    }



}
