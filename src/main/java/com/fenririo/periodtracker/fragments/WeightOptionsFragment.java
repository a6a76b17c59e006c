/*
 * Acts as the weight tracker's menu screen. On creation it sets the action bar title, inflates the
 * data-bound layout and may show an interstitial ad. onSearchClick then swaps main_frame for
 * either the add-record screen or the weight chart screen, and both swaps go on the back stack so
 * Back returns to this menu. chkStatus reports whether Wi-Fi or mobile data is connected.
 */
package com.fenririo.periodtracker.fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenririo.periodtracker.MainWeightActivity;
import com.fenririo.periodtracker.R;
import com.fenririo.periodtracker.databinding.FragmentWeightOptionsBinding;
import com.fenririo.periodtracker.utility.AdsManager;
import com.fenririo.periodtracker.utility.Utility;
import com.google.firebase.database.Query;

public class WeightOptionsFragment extends Fragment {

    Context context;
    FragmentWeightOptionsBinding binding;
    Query mQuery;
    public WeightOptionsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        ((MainWeightActivity)getActivity()).getSupportActionBar().setTitle("Weight Tracker");

        context = getActivity();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_weight_options, container, false);
        // Hands this fragment to the layout's binding variable so its expressions can reach
        // fragment methods.
        binding.setFragment(this);
        // Same strict threshold as elsewhere: the ad appears only once clicksCount is above
        // clicksPerAd.
        if (Utility.clicksCount > Utility.clicksPerAd) {
            AdsManager.getInstance(context).showInterstitial();
        }
        return binding.getRoot();
    }

    public void onSearchClick(View view) {

        // Ids other than the two handled here fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_addWeightRecord: {
                AddWeightRecordFragment addWeightRecordFragment = new AddWeightRecordFragment();

                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace removes the current fragment from main_frame, and addToBackStack(null)
                // lets Back reverse the transaction.
                fragmentTransaction.replace(R.id.main_frame, addWeightRecordFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            }
            case R.id.tv_checkWeightHistory: {

                CheckWeightChartFragment checkWeightChartFragment = new CheckWeightChartFragment();

                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.main_frame, checkWeightChartFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            }
        }
    }


    /**
     * Depends on context, which onCreateView sets; calling it before then throws
     * NullPointerException.
     */
    public boolean chkStatus() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Devices without a given network type return null for it
        return (wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected());
    }
}
