/*
 * Loads the stored entry for the day named by the extras, or starts a details-only entry, and
 * shows its intensity, notes and symptoms. On save it writes them back through PeriodicalDatabase
 * and closes. The entry is read once in onCreate and then changed by the save listener, so its
 * type and dayofcycle pass unchanged into the replacing row.
 */
package com.fenririo.periodtracker;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Details of one day (int extras year, month 1-12, day): intensity, notes and symptoms.
 */
public class DetailsActivity extends AppCompatActivity {
    /**
     * Radio button ids in intensity order: index i stands for intensity i + 1, both when a stored
     * value is checked and when the choice is read back.
     */
    private static final int[] INTENSITY_IDS = {R.id.details_intensity1, R.id.details_intensity2,
            R.id.details_intensity3, R.id.details_intensity4};

    private PeriodicalDatabase dbMain;
    private PeriodicalDatabase.DayEntry entry;
    private final ArrayList<CheckBox> symptomBoxes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        GregorianCalendarExt date = new GregorianCalendarExt();
        date.clear();
        // The month extra is 1-12 while Calendar months start at 0, hence the minus one. Clearing
        // beforehand zeroes the time fields, so the date maps cleanly to the stored day key.
        date.set(getIntent().getIntExtra("year", 0), getIntent().getIntExtra("month", 1) - 1,
                getIntent().getIntExtra("day", 1));

        dbMain = new PeriodicalDatabase(getApplicationContext());
        entry = dbMain.getEntryWithDetails(date);
        if (entry == null) {
            // A day without an entry is stored as details only
            entry = new PeriodicalDatabase.DayEntry();
            entry.type = 3;
            entry.date = date;
        }

        ((TextView) findViewById(R.id.details_date)).setText(
                android.text.format.DateFormat.getDateFormat(this).format(date.getTime()));
        final RadioGroup intensity = findViewById(R.id.details_intensity);
        // A stored intensity outside 1..4 leaves no button checked.
        if (entry.intensity >= 1 && entry.intensity <= 4)
            intensity.check(INTENSITY_IDS[entry.intensity - 1]);
        final EditText notes = findViewById(R.id.details_notes);
        notes.setText(entry.notes);

        // One check box per label_details_evN, probed as DayEntryAdapter does
        LinearLayout symptoms = findViewById(R.id.details_symptoms);
        for (int i = 1; ; i++) {
            int resId = getResources().getIdentifier("label_details_ev" + i, "string", getPackageName());
            if (resId == 0) break;
            CheckBox box = new CheckBox(this);
            box.setText(resId);
            box.setChecked(entry.symptoms.contains(i));
            symptoms.addView(box);
            symptomBoxes.add(box);
        }

        findViewById(R.id.details_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < INTENSITY_IDS.length; i++)
                    if (intensity.getCheckedRadioButtonId() == INTENSITY_IDS[i]) entry.intensity = i + 1;
                entry.notes = notes.getText().toString();
                // A fresh list, so unchecked boxes drop out. The box at index i stands for symptom
                // i + 1, matching the 1-based label numbering above.
                entry.symptoms = new ArrayList<>();
                for (int i = 0; i < symptomBoxes.size(); i++)
                    if (symptomBoxes.get(i).isChecked()) entry.symptoms.add(i + 1);
                dbMain.addEntryDetails(entry);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        dbMain.close();
        super.onDestroy();
    }
}
