/*
 * Shows one PIN field whose meaning depends on pin_set in the shared preferences: either setting a
 * first PIN, or checking the stored one before opening MyMainActivity.
 */
package com.fenririo.periodtracker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * With no PIN set (from the home's PIN card) it stores a new PIN; with "pin_set" true (from the
 * splash) only the stored PIN opens the home.
 */
public class PinActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
        final SharedPreferences preferences = getSharedPreferences(constants.MY_PREFERENCE, Context.MODE_PRIVATE);
        // Read once in onCreate. The listener uses this captured value, so a PIN set here is
        // checked only on a later launch.
        final boolean pinSet = preferences.getBoolean("pin_set", false);
        final EditText pinField = findViewById(R.id.pin_input);
        ((TextView) findViewById(R.id.pin_title)).setText(pinSet ? R.string.pin_enter : R.string.pin_choose);

        findViewById(R.id.pin_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pin = pinField.getText().toString();
                if (!pinSet) {
                    if (pin.isEmpty()) {
                        pinField.setError(getString(R.string.pin_empty));
                        return;
                    }
                    // Both keys are written in one edit, so pin_set becomes true together with a
                    // stored PIN.
                    preferences.edit().putString("pin", pin).putBoolean("pin_set", true).apply();
                    finish();
                } else if (pin.equals(preferences.getString("pin", null))) {
                    startActivity(new Intent(PinActivity.this, MyMainActivity.class));
                    finish();
                } else {
                    // A wrong PIN keeps the screen open for another try.
                    pinField.setError(getString(R.string.pin_wrong));
                }
            }
        });
    }
}
