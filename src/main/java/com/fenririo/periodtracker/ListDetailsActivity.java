/*
 * Lists the day entries loaded with details in reverse of the order dbMain.dayEntries holds them,
 * and a tap on a row opens MainActivityApp at that entry's month and year. onCreate loads the
 * entries, builds a reversed copy for DayEntryAdapter, and may show an interstitial ad. dbMain
 * stays open until onDestroy because onItemClick reads dbMain.dayEntries again and maps the tapped
 * row back to it by reversing the index.
 */
package com.fenririo.periodtracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenririo.periodtracker.utility.AdsManager;
import com.fenririo.periodtracker.utility.Utility;

import java.util.ArrayList;
import java.util.Calendar;

public class ListDetailsActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Holds the loaded entries for the whole life of the screen; onItemClick depends on it
     * matching the list the adapter was given.
     */
    private PeriodicalDatabase dbMain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Context ctx = getApplicationContext();

        super.onCreate(savedInstanceState);

        dbMain = new PeriodicalDatabase(ctx);
        dbMain.loadRawDataWithDetails();

        ArrayList<PeriodicalDatabase.DayEntry> newList = new ArrayList<>(); //Creating a reverse sort list for proper ordering
        // Inserting each entry at index 0 reverses the order, so entries A, B, C become C, B, A in
        // the adapter.
        for (PeriodicalDatabase.DayEntry i : dbMain.dayEntries) newList.add(0, i);

        setContentView(R.layout.activity_list_details);
        getSupportActionBar();
        ListView listview = findViewById(R.id.listview_details);
        DayEntryAdapter adapter = new DayEntryAdapter(ListDetailsActivity.this, newList, getPackageName(), getResources());

        //Setting the table content for the Adapter and handling the actions
        listview.setAdapter(adapter);

        //if list is empty !
        if (newList.isEmpty())
            Toast.makeText(ctx, "Empty", Toast.LENGTH_SHORT).show();
        listview.setOnItemClickListener(this);

        // The ad shows only when the shared counter is strictly above Utility.clicksPerAd; the
        // home screen raises the counter on each tap.
        if (Utility.clicksCount >Utility.clicksPerAd){
            AdsManager.getInstance(this).showInterstitial();
        }


    }


    @Override
    protected void onDestroy() {
        dbMain.close();
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int size = dbMain.dayEntries.size();
        if (position >= 0 && position < size) {
            // The position counts rows in the reversed list, so size - position - 1 maps it back:
            // with 5 entries, row 0 reads index 4 and row 4 reads index 0.
            PeriodicalDatabase.DayEntry entry = dbMain.dayEntries.get(size - position - 1);

            // IMPORTANT: Calendar.MONTH counting starts with 0 (Jan)
            Integer month = entry.date.get(Calendar.MONTH);
            Integer year = entry.date.get(Calendar.YEAR);

            Intent intent = new Intent(this, MainActivityApp.class);

            // Month and year travel as strings, and the month stays zero-based, so a March entry
            // sends "2".
            intent.putExtra("month", month.toString());

            intent.putExtra("year", year.toString());

            intent.putExtra("detailClicked", true);

            startActivity(intent);
            // Finishing here takes this list off the back stack, so Back from the calendar does
            // not return to it.
            finish();
        }
    }
}
