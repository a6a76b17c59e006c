/*
 * Shows every stored weight record from WeightRoomDatabase as a bar chart, one bar per record, in
 * the order the DAO returns them. onCreateView toggles a no-data label and builds BarEntry values
 * from each record's weight text. It takes x-axis labels from each record's date via getDate,
 * configures the chart, sets its data, then schedules a scroll to the newest bars. The entry loop
 * and getDate both walk getAllWeightModels by index, so bar i and label i come from the same
 * record as long as each call returns the same order.
 */
package com.fenririo.periodtracker.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenririo.periodtracker.MainWeightActivity;
import com.fenririo.periodtracker.R;
import com.fenririo.periodtracker.databinding.FragmentCheckWeightChartBinding;
import com.fenririo.periodtracker.models.WeightRoomDatabase;
import com.fenririo.periodtracker.utility.AdsManager;
import com.fenririo.periodtracker.utility.Utility;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

public class CheckWeightChartFragment extends Fragment {

    FragmentCheckWeightChartBinding binding;
    WeightRoomDatabase weightRoomDatabase;
    Context context;


    public CheckWeightChartFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ((MainWeightActivity) getActivity()).getSupportActionBar().setTitle("Your Weight History");
        context = getActivity();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_check_weight_chart, container, false);
        binding.setFragment(this);

        weightRoomDatabase = WeightRoomDatabase.getInstance(context);
        // With no records tvNodata is shown, but the chart below is still set up, just with no
        // bars.
        if (weightRoomDatabase.getWeightDao().getAllWeightModels().size() == 0) {
            binding.tvNodata.setVisibility(View.VISIBLE);
        } else {
            binding.tvNodata.setVisibility(View.GONE);
        }

        if (Utility.clicksCount > Utility.clicksPerAd){
            AdsManager.getInstance(context).showInterstitial();
        }

        final ArrayList<BarEntry> entries = new ArrayList<>();

        // Bar x positions are the list indices 0, 1, 2 and so on; the x-axis formatter maps index
        // i to the string at position i of getDate.
        for (int index = 0; index < weightRoomDatabase.getWeightDao().getAllWeightModels().size(); index++) {
            // Each stored weight must be text that Float.parseFloat accepts, such as "75.5"; other
            // text throws NumberFormatException out of onCreateView.
            entries.add(new BarEntry(index, Float.parseFloat(weightRoomDatabase.getWeightDao().getAllWeightModels().get(index).getWeight())));
        }


        final XAxis xAxis = binding.barchart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(10);
        xAxis.setGranularity(1f);


        // IndexAxisValueFormatter gives an empty label for any index outside the list.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(getDate()));

        BarDataSet barDataSet = new BarDataSet(entries, "weights in KGs");
        barDataSet.setColors(ColorTemplate.MATERIAL_COLORS);

        ArrayList<IBarDataSet> iBarDataSets = new ArrayList<>();
        iBarDataSets.add(barDataSet);
        BarData barData = new BarData(iBarDataSets);
        barData.setValueTextSize(10f);

        // With touch off the user cannot drag back to older bars; only moveViewTo below moves the
        // view.
        binding.barchart.setTouchEnabled(false);
        binding.barchart.setData(barData);
        binding.barchart.animateY(5000);
        binding.barchart.setPinchZoom(false);

        binding.barchart.getXAxis().setCenterAxisLabels(false);

        // This is called after setData. At most 8 x units show at once, so with 20 records 8 bars
        // are visible and the rest lie off to the left after the move.
        binding.barchart.setVisibleXRangeMaximum(8f);

        // scroll the chart to the latest records once it is laid out
        binding.barchart.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The target x is the record count, one past the last index, so with 20 records
                // the view ends on bar 19.
                binding.barchart.moveViewTo(weightRoomDatabase.getWeightDao().getAllWeightModels().size(), binding.barchart.getBarData().getYMax(), YAxis.AxisDependency.RIGHT);
            }
        }, 100);

        binding.barchart.getDescription().setEnabled(false);

        binding.barchart.invalidate();



        return binding.getRoot();
    }

    public void onSearchClick(View v) {
        v.getId();
    }

    /**
     * Returns one date string per record, in the same index order as the bars.
     */
    public ArrayList<String> getDate() {
        ArrayList<String> date = new ArrayList<>();

        for (int index = 0; index < weightRoomDatabase.getWeightDao().getAllWeightModels().size(); index++) {
            date.add(weightRoomDatabase.getWeightDao().getAllWeightModels().get(index).getWeight_date());
        }
        return date;
    }

    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.main_frame, someFragment);
        transaction.commit();

    }
}
