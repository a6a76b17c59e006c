/*
 * Shows the replies stored under one post in the Firebase Realtime Database node
 * "RepliesByAllUsers", and opens the screen for adding a reply. onCreateView reads the post id
 * from the fragment arguments and may show an interstitial ad. It shows a connection notice when
 * neither Wi-Fi nor mobile data is connected, then attaches a value listener. Each callback of
 * that listener rebuilds the reply list and gives the RecyclerView a new adapter. onDestroyView
 * detaches the listener through the same repliesRef and postId, so both fields must stay set
 * between the two calls.
 */
package com.fenririo.periodtracker.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenririo.periodtracker.MainPostsActivity;
import com.fenririo.periodtracker.R;
import com.fenririo.periodtracker.adapters.RecyclerViewAdapterReplyFirebase;
import com.fenririo.periodtracker.databinding.FragmentRepliesBinding;
import com.fenririo.periodtracker.models.FirebaseModelReply;
import com.fenririo.periodtracker.utility.AdsManager;
import com.fenririo.periodtracker.utility.Utility;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class RepliesFragment extends Fragment {


    Context context;
    FragmentRepliesBinding binding;
    DatabaseReference repliesRef;
    String postId;
    RecyclerViewAdapterReplyFirebase mAdapter;
    /**
     * Replaced by a fresh list on every data change; it and mAdapter stay null until the first
     * callback arrives.
     */
    List<FirebaseModelReply>  firebaseModelReplyList;
    /**
     * Kept so onDestroyView can remove this exact listener; addValueEventListener returns the
     * listener it was given.
     */
    ValueEventListener repliesListener;
    public RepliesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        ((MainPostsActivity)getActivity()).getSupportActionBar().setTitle("Replies");

        context = getActivity();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_replies, container, false);
        binding.setFragment(this);
        // The fragment must be created with an arguments Bundle carrying "postId"; with no
        // arguments at all, getArguments() returns null and this line throws.
        postId = getArguments().getString("postId");
        // The comparison is strict: with clicksPerAd at 5, a count of 5 shows nothing and a count
        // of 6 shows the ad. The counter is not changed here.
        if (Utility.clicksCount > Utility.clicksPerAd) {
            AdsManager.getInstance(context).showInterstitial();
        }

        repliesRef = FirebaseDatabase.getInstance().getReference("RepliesByAllUsers");
        // The connectivity result only toggles the notice; the listener below is attached either
        // way.
        if(chkStatus()){
            binding.tvConnect.setVisibility(View.GONE);
        }
        else if(!chkStatus()){
            binding.tvConnect.setVisibility(View.VISIBLE);
        }

        // Attach a listener to read the replies of this post, until onDestroyView removes it
        repliesListener = repliesRef.child(postId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each snapshot carries every reply of the post, so the list is rebuilt from
                // scratch rather than appended to, and replies removed from the database drop out.
                firebaseModelReplyList = new ArrayList<>();
                for (DataSnapshot postSnapshot: dataSnapshot.getChildren()) {
                    String dataKey = postSnapshot.getKey();
                    // Each child maps a reply id key to the reply text, and getValue(String.class)
                    // expects that value to be a plain string.
                    String dataValue = postSnapshot.getValue(String.class);

                    FirebaseModelReply firebaseModelReply = new FirebaseModelReply(dataKey, dataValue);
                    firebaseModelReplyList.add(firebaseModelReply);
                }
                for(int i=0;i<firebaseModelReplyList.size();i++){
                    Log.e("tag","replyIds"+firebaseModelReplyList.get(i).getReplyId());
                    Log.e("tag","ReplyList"+firebaseModelReplyList.get(i).getUserReply());
                }
                // The adapter is recreated around the new list on every change instead of being
                // updated in place.
                mAdapter = new RecyclerViewAdapterReplyFirebase(context,firebaseModelReplyList);
                mAdapter.notifyDataSetChanged();
                binding.rvList.setAdapter(mAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener must be removed from the same child path it was added to, or it keeps
        // firing after the view and its binding are gone.
        repliesRef.child(postId).removeEventListener(repliesListener);
    }

    /**
     * On the add-reply button, replaces main_frame with AddReplyFragment and passes postId under
     * the same "postId" key. The transaction goes on the back stack, so Back returns here and
     * onCreateView runs again, attaching a new listener.
     */
    public void onSearchClick(View view) {
        switch (view.getId()){
            case R.id.btn_addnewReply:
                AddReplyFragment myFragment = new AddReplyFragment();
                Bundle bundle = new Bundle();

                bundle.putString("postId", postId);
                myFragment.setArguments(bundle);

                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.main_frame, myFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;


        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1 with RESULT_OK pushes the current list into the adapter, which must
        // already exist by then.
        if(requestCode==1 && resultCode==Activity.RESULT_OK){
            mAdapter.UpdateRecyclerViewList(firebaseModelReplyList);
        }

    }

    /**
     * True when Wi-Fi or mobile data is connected; any other network type counts as offline.
     */
    public boolean chkStatus() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Devices without a given network type return null for it
        return (wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected());
    }
}
