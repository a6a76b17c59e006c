/*
 * Shows three full-screen, portrait-locked intro slides through the AppIntro library with the skip
 * button hidden. When Done is pressed, it records in the "MYPREF" preferences that the intro has
 * been seen, then closes.
 */
package com.fenririo.periodtracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;

public class IntroActivity extends AppIntro {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        addSlide(AppIntroFragment.newInstance("Title","Just Click On Previous Period Date and We Will Set Everything For You",R.drawable.success, Color.parseColor("#00695c")));
        addSlide(AppIntroFragment.newInstance("Title","See Your Recent Periods, Details and History.", R.drawable.success, Color.parseColor("#d35a7f")));
        addSlide(AppIntroFragment.newInstance("Title","Backup Your Data and Export For Your Doctor", R.drawable.success, Color.parseColor("#a0bc5d")));
       // With skip hidden, onSkipPressed is left empty and Done is the only exit these callbacks
       // handle.
       showSkipButton(false);
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {


        SharedPreferences.Editor editor = getSharedPreferences("MYPREF", Context.MODE_PRIVATE).edit();
        // Stored false under "AppIntro"; whatever decides whether to show the intro must read this
        // key from the same "MYPREF" file.
        editor.putBoolean("AppIntro", false);
        editor.apply();

        // finish returns to whichever activity started the intro.
        finish();
    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
    }
}
