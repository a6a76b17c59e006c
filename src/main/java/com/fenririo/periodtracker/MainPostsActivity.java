package com.fenririo.periodtracker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenririo.periodtracker.fragments.PostsFragment;

/**
 * Hosts the community screens in main_frame, starting with the post list.
 */
public class MainPostsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_frame);
        // On recreation the fragment manager restores the shown fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, new PostsFragment()).commit();
        }
    }
}
