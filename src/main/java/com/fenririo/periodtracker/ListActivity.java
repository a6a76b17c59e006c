/*
 * Loads all day entries once and keeps the period starts. It shows them newest first, each row
 * with the day count to the following start, or a current-cycle label for the latest.
 */
package com.fenririo.periodtracker;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.util.ArrayList;

/**
 * Period starts, newest first, each with the length of its cycle in days.
 */
public class ListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        PeriodicalDatabase dbMain = new PeriodicalDatabase(getApplicationContext());
        dbMain.loadRawDataWithDetails();
        // Closing here is fine because dayEntries is an in-memory list that the load has already
        // filled.
        dbMain.close();
        ArrayList<PeriodicalDatabase.DayEntry> starts = new ArrayList<>();
        // dayEntries comes back ordered by day key, so starts is oldest first.
        for (PeriodicalDatabase.DayEntry e : dbMain.dayEntries)
            if (e.type == 1) starts.add(e);

        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(this);
        ArrayList<String> rows = new ArrayList<>();
        // Walking backwards puts the newest first. With starts A, B, C the rows are C as current,
        // then B with its difference to C, then A with its difference to B.
        for (int i = starts.size() - 1; i >= 0; i--) {
            String date = dateFormat.format(starts.get(i).date.getTime());
            // A cycle lasts until the next start; the latest one has no length yet
            if (i == starts.size() - 1)
                rows.add(getString(R.string.list_cycle_current, date));
            else
                rows.add(getString(R.string.list_cycle_days, date,
                        starts.get(i).date.diffDayPeriods(starts.get(i + 1).date)));
        }

        ListView listview = findViewById(R.id.listview_periods);
        listview.setEmptyView(findViewById(R.id.list_empty));
        listview.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
