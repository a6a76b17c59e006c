package com.fenririo.periodtracker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenririo.periodtracker.fragments.WeightOptionsFragment;

/**
 * Host of the weight tracker. Its fragments swap one another in main_frame and set the action
 * bar's title.
 */
public class MainWeightActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_frame);

        // On a re-creation the fragment manager restores the shown fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_frame, new WeightOptionsFragment())
                    .commit();
        }
    }
}
