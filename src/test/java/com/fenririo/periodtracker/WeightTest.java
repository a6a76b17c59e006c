/*
 * Drives the weight screen through its views under Robolectric and checks what the Room DAO then
 * holds. Empty or out-of-range input must put an error on the field. A second entry on the same
 * day must replace the first. The chart must show one bar per stored record, with its no-data
 * notice shown only when there are none.
 */
package com.fenririo.periodtracker;

import static com.fenririo.periodtracker.PostsTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.fenririo.periodtracker.models.WeightDao;
import com.fenririo.periodtracker.models.WeightRoomDatabase;
import com.fenririo.periodtracker.models.WeightRoomModel;
import com.fenririo.periodtracker.utility.Utility;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 13: weight records and chart, opened from the home's weight card. */
@RunWith(RobolectricTestRunner.class)
public class WeightTest {
    Activity a;

    @Before
    public void reset() {
        // Static state outlives a single test in the same JVM, so it is reset here, letting the
        // first bars() call expect 0.
        Utility.clicksCount = 0;
        WeightRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).cleanUp();
    }

    void tap(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Opens the chart from the options and returns its bar count, checking the empty notice. */
    int bars() {
        tap(R.id.tv_checkWeightHistory);
        int n = ((BarChart) a.findViewById(R.id.barchart)).getBarData().getEntryCount();
        // Ties the notice to the count: 0 bars expects tvNodata VISIBLE, and 1 or more expects
        // GONE. The back press then returns to the weight options for the next tap.
        assertEquals(n == 0 ? View.VISIBLE : View.GONE, a.findViewById(R.id.tvNodata).getVisibility());
        a.onBackPressed();
        idle();
        return n;
    }

    /**
     * Use only for input expected to be refused. With no error set, getError() is null and
     * toString() throws.
     */
    String error(String weight) {
        type(a, R.id.et_addWeightRecord, weight, R.id.btn_addweightRecord);
        return ((EditText) a.findViewById(R.id.et_addWeightRecord)).getError().toString();
    }

    @Test
    public void sameDayUpdatesBadInputRefusedAndChartHasBarPerDay() throws Exception {
        a = open(R.id.weight_card);
        assertEquals(0, bars());
        tap(R.id.tv_addWeightRecord);
        assertEquals("add weight..", error(""));
        assertEquals("invalid weight.. Enter in KGs", error("1000"));
        type(a, R.id.et_addWeightRecord, "60.5", R.id.btn_addweightRecord);
        WeightDao dao = WeightRoomDatabase.getInstance(a).getWeightDao();
        assertEquals("60.5", dao.getAllWeightModels().get(0).getWeight());
        tap(R.id.tv_addWeightRecord);
        // This is a second entry on the same day, so the next lines expect one row now holding
        // "62" rather than two rows.
        type(a, R.id.et_addWeightRecord, "62", R.id.btn_addweightRecord);
        List<WeightRoomModel> all = dao.getAllWeightModels();
        assertEquals(1, all.size());
        assertEquals("62", all.get(0).getWeight());
        assertEquals(1, bars());
        // Inserts straight through the DAO, bypassing the form, to get a record on another day.
        // The chart must then count 2 bars.
        dao.insert(new WeightRoomModel("01 January 2000", "58"));
        assertEquals(2, bars());
    }
}
