/*
 * Saves a weight for today's date into the local WeightRoomDatabase. onCreateView inflates the
 * form and hands this fragment to the layout binding. It also formats today's date into datetime
 * and shows it in the date field. When the add button is clicked, onSearchClick checks the entered
 * text, then either updates the record whose date matches datetime or inserts a new one. Either
 * way it swaps in WeightOptionsFragment. Lookups use the formatted date string, so datetime must
 * be set in onCreateView before any click.
 */
package com.fenririo.periodtracker.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenririo.periodtracker.MainWeightActivity;
import com.fenririo.periodtracker.R;
import com.fenririo.periodtracker.databinding.FragmentAddWeightRecordBinding;
import com.fenririo.periodtracker.models.WeightRoomDatabase;
import com.fenririo.periodtracker.models.WeightRoomModel;
import com.fenririo.periodtracker.utility.AdsManager;
import com.fenririo.periodtracker.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AddWeightRecordFragment extends Fragment {

    FragmentAddWeightRecordBinding binding;

    WeightRoomDatabase weightRoomDatabase;

    Context context;
    String datetime;

    public AddWeightRecordFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ((MainWeightActivity) getActivity()).getSupportActionBar().setTitle("Add Weight Record");
        // The hosting activity serves as the context for inflation, the database, the ads manager
        // and the toasts.
        context = getActivity();

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_add_weight_record, container, false);
        binding.setFragment(this);

        //initiating weightRoomDatabase object

        weightRoomDatabase = WeightRoomDatabase.getInstance(context);

        Calendar calendar = Calendar.getInstance();
        // The pattern gives the day, the full month name in the default locale and a four-digit
        // year; this text is the key that the lookups below match on.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy");
        datetime = simpleDateFormat.format(calendar.getTime());
        binding.etDatePickerWeightRecord.setText(datetime);

        // The interstitial appears only when Utility's shared click counter exceeds clicksPerAd;
        // this fragment changes neither value.
        if (Utility.clicksCount > Utility.clicksPerAd){
            AdsManager.getInstance(context).showInterstitial();
        }

        return binding.getRoot();
    }

    public void onSearchClick(View v) {
        if (v.getId() == R.id.btn_addweightRecord) {
            // Input must be non-empty with at most 3 digits before any decimal point. For example,
            // "75.5" is taken and "1000" is rejected. CheckWeightChartFragment later parses the
            // stored text with Float.parseFloat.
            if (binding.etAddWeightRecord.getText().toString().isEmpty()) {
                binding.etAddWeightRecord.setError("add weight..");
                binding.etAddWeightRecord.requestFocus();

            } else if (binding.etAddWeightRecord.getText().toString().replaceAll("\\..*", "").length() > 3) {
                binding.etAddWeightRecord.setError("invalid weight.. Enter in KGs");
                binding.etAddWeightRecord.requestFocus();

            } else {

                // A non-empty result means a record for today already exists, so its weight is
                // overwritten rather than a second row being added.
                if (!weightRoomDatabase.getWeightDao().getAllByDate(datetime).isEmpty()) {
                    Toast.makeText(context, "Record updated", Toast.LENGTH_LONG).show();
                    WeightRoomModel weightRoomModel = weightRoomDatabase.getWeightDao().getWeightByDate(datetime);
                    weightRoomModel.setWeight(binding.etAddWeightRecord.getText().toString());
                    weightRoomDatabase.getWeightDao().update(weightRoomModel);

                    replaceFragment(new WeightOptionsFragment());
                } else {
                    // New rows pair today's date text with the weight exactly as typed.
                    WeightRoomModel weightRoomModel = new WeightRoomModel(datetime, binding.etAddWeightRecord.getText().toString());
                    weightRoomDatabase.getWeightDao().insert(weightRoomModel);
                    Log.e("tag", "NoteRoomStored  " + weightRoomModel.toString());

                    replaceFragment(new WeightOptionsFragment());
                }
            }
        }
    }


    /**
     * Replaces the fragment in main_frame without a back-stack entry, so Back does not reopen this
     * form.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.main_frame, someFragment);
        transaction.commit();

    }
}
