/*
 * Lists community posts read live from the Firebase Realtime Database node PostsByAllUsers in a
 * RecyclerView, and opens AddPostFragment to write a new one. onCreateView inflates the layout and
 * shows a connection notice when neither Wi-Fi nor mobile data is connected. It then attaches a
 * value listener whose snapshots rebuild firebaseModelPostList and a fresh
 * RecyclerViewAdapterFirebase. onDestroyView detaches that listener and clears the adapter, so the
 * listener lives only as long as the view. Each child of the node is read as a string post
 * together with its Firebase key.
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
import androidx.fragment.app.FragmentTransaction;

import com.fenririo.periodtracker.MainPostsActivity;
import com.fenririo.periodtracker.R;
import com.fenririo.periodtracker.adapters.RecyclerViewAdapterFirebase;
import com.fenririo.periodtracker.databinding.FragmentPostsBinding;
import com.fenririo.periodtracker.models.FirebaseModelPost;
import com.fenririo.periodtracker.utility.AdsManager;
import com.fenririo.periodtracker.utility.Utility;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class PostsFragment extends Fragment {

    FragmentPostsBinding binding;
    Context context;
    DatabaseReference postsRef;

    List<FirebaseModelPost> firebaseModelPostList;
    RecyclerViewAdapterFirebase mAdapter;

    Query mQuery;
    ValueEventListener postsListener;
    public PostsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ((MainPostsActivity) getActivity()).getSupportActionBar().setTitle("Posts");
        context = getActivity();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_posts, container, false);
        binding.setFragment(this);
        // Kept in a field so onDestroyView can remove the listener from the same reference.
        postsRef = FirebaseDatabase.getInstance().getReference("PostsByAllUsers");

        if (Utility.clicksCount > Utility.clicksPerAd){
            AdsManager.getInstance(context).showInterstitial();
        }



        // Connectivity is checked only while the view is being created, so the notice does not
        // follow later changes.
        if (chkStatus()) {
            binding.tvConnect.setVisibility(View.GONE);
        } else if (!chkStatus()) {
            binding.tvConnect.setVisibility(View.VISIBLE);

        }

        // The listener fires on every change to the node, each time with the whole node, and
        // rebuilds the list and adapter, until onDestroyView removes it.
        postsListener = postsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A new list per snapshot means posts deleted from the node drop out instead of
                // staying beside the old contents.
                firebaseModelPostList = new ArrayList<>();

                for (DataSnapshot postSnapshot: dataSnapshot.getChildren()) {
                    // Each child is read as a String value, and its key is passed with it to
                    // FirebaseModelPost.
                    String post = postSnapshot.getValue(String.class);
                    String postKey = postSnapshot.getKey();

                    FirebaseModelPost firebaseModelPost = new FirebaseModelPost(post, postKey);
                    firebaseModelPostList.add(firebaseModelPost);
                }

                for (int i = 0; i < firebaseModelPostList.size(); i++){
                    Log.e("tag","PostList"+firebaseModelPostList.get(i).getUserPost());
                    Log.e("tag","ReplyList"+firebaseModelPostList.get(i).getUserReply());
                }


                // Each change builds a fresh adapter over the new list and installs it on rvList.
                mAdapter = new RecyclerViewAdapterFirebase(context, firebaseModelPostList);
                mAdapter.notifyDataSetChanged();
                binding.rvList.setAdapter(mAdapter);
            }

            // A cancelled read reports nothing and leaves the last shown list in place.
            @Override
            public void onCancelled(DatabaseError error) {
            }
        });



        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the stored listener stops callbacks that would otherwise touch the binding of a
        // destroyed view.
        postsRef.removeEventListener(postsListener);
        // Recycles the rows, so they stop following their replies.
        binding.rvList.setAdapter(null);
    }

    public void onSearchClick(View v) {
        // Unlike the weight screens' replaceFragment, this transaction joins the back stack, so
        // Back returns to the post list.
        if (v.getId() == R.id.btn_addnewPost) {
            Fragment mFragment = new AddPostFragment();
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.main_frame, mFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // mAdapter and firebaseModelPostList are assigned only in onDataChange, so this path
        // relies on a snapshot having arrived.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK){
            mAdapter.UpdateRecyclerViewList(firebaseModelPostList);
        }

    }

    /**
     * Returns true when Wi-Fi or mobile data reports connected; other network types are not
     * consulted.
     */
    public boolean chkStatus() {

        // context must already be set, which onCreateView does before calling this.
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = cm
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // a network type the device lacks is reported as null
        if ((wifi != null && wifi.isConnected()) || (mobile != null && mobile.isConnected())) {

            return true;
        } else {
            return false;
        }

    }
}
