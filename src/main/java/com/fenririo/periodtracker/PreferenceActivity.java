package com.fenririo.periodtracker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Settings: cycle and period length, PIN lock off, backup and restore of the period database.
 * Leaving it recomputes the cycle state and returns the typed cycle length as int extra "cycle".
 */
public class PreferenceActivity extends AppCompatActivity {
    private PeriodicalDatabase dbMain;
    private SharedPreferences preferences;
    private EditText cycleField, periodField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);
        dbMain = new PeriodicalDatabase(getApplicationContext());
        preferences = getSharedPreferences(constants.MY_PREFERENCE, Context.MODE_PRIVATE);

        cycleField = findViewById(R.id.pref_cycle);
        periodField = findViewById(R.id.pref_period);
        cycleField.setText(String.valueOf(preferences.getInt("cycle", 28)));
        periodField.setText(String.valueOf(dbMain.getOption("period_length", 4)));

        // The switch can only turn an existing lock off (and on again while here)
        Switch pinLock = findViewById(R.id.pref_pin_lock);
        pinLock.setChecked(preferences.getBoolean("pin_set", false));
        pinLock.setEnabled(pinLock.isChecked());
        pinLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferences.edit().putBoolean("pin_set", isChecked).apply();
            }
        });

        final File dbFile = getDatabasePath(dbMain.getDatabaseName());
        final File backupFile = new File(getFilesDir(), "periodtracker_backup.db");
        findViewById(R.id.pref_backup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copy(dbFile, backupFile, false, R.string.pref_backup_done);
            }
        });
        findViewById(R.id.pref_restore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copy(backupFile, dbFile, true, R.string.pref_restore_done);
            }
        });
        findViewById(R.id.pref_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (save()) finish();
            }
        });
    }

    private void copy(File from, File to, boolean restore, int doneText) {
        // Closing checkpoints the database into its file; it reopens on the next call
        dbMain.close();
        try {
            FileInputStream in = new FileInputStream(from);
            // Drops the old journal files too, so they are not replayed over the restored file
            if (restore) deleteDatabase(dbMain.getDatabaseName());
            FileUtils.copyFile(in, new FileOutputStream(to));
            Toast.makeText(this, doneText, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.pref_copy_failed, e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }

    private int readLength(EditText field) {
        try {
            int value = Integer.parseInt(field.getText().toString());
            if (value > 0) return value;
        } catch (NumberFormatException ignored) {
        }
        field.setError(getString(R.string.pref_length_error));
        return 0;
    }

    /** Stores the lengths, recomputes the cycle state and sets the result; false if a length is refused. */
    private boolean save() {
        int cycle = readLength(cycleField);
        int period = readLength(periodField);
        if (cycle == 0 || period == 0) return false;
        preferences.edit().putInt("cycle", cycle).putInt("period_length", period).apply();
        dbMain.setOption("period_length", period);
        dbMain.updateCycleState();
        setResult(RESULT_OK, new Intent().putExtra("cycle", cycle));
        return true;
    }

    @Override
    public void onBackPressed() {
        if (save()) super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        dbMain.close();
        super.onDestroy();
    }
}
