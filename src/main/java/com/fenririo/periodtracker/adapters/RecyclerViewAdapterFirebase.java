/*
 * Shows one row per post in a RecyclerView and keeps each row's reply count live from Firebase
 * Realtime Database. onBindViewHolder subscribes the row to RepliesByAllUsers/<postId> and stores
 * the reference and listener in the holder. onViewRecycled, which the bind also calls first,
 * removes that listener, so a row follows at most one post at a time. Tapping the replies label or
 * its container opens RepliesFragment in main_frame. Tapping the reply label opens
 * AddReplyFragment there. Both fragments get the post id and text. The click handlers and
 * getVisibleFragment cast context to AppCompatActivity.
 */
package com.fenririo.periodtracker.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.fenririo.periodtracker.R;
import com.fenririo.periodtracker.databinding.ListItemPostsBinding;
import com.fenririo.periodtracker.fragments.AddReplyFragment;
import com.fenririo.periodtracker.fragments.RepliesFragment;
import com.fenririo.periodtracker.models.FirebaseModelPost;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.List;

public class RecyclerViewAdapterFirebase  extends RecyclerView.Adapter<RecyclerViewAdapterFirebase.MyViewHolder> {
    /**
     * Must be an AppCompatActivity, because every click handler and getVisibleFragment cast it to
     * reach the support fragment manager, and any other Context throws ClassCastException there.
     */
    Context context;
    /**
     * Built from the first parent seen and reused for every later row.
     */
    private LayoutInflater layoutInflater;
    private List<FirebaseModelPost> firebaseList;
    /**
     * Written by each row's listener and read back at once to build that row's label.
     */
    private String size;
    public static String fragmentOn = "others";

    /**
     * Keeps the caller's list reference, so later changes to it appear only after a notify call
     * such as the one in UpdateRecyclerViewList.
     */
    public RecyclerViewAdapterFirebase(Context context, List<FirebaseModelPost> firebaseList) {
        this.context = context;
        this.firebaseList = firebaseList;
    }

    @NonNull
    @Override
    public RecyclerViewAdapterFirebase.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        ListItemPostsBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.list_item_posts, parent, false);
        return new RecyclerViewAdapterFirebase.MyViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewAdapterFirebase.MyViewHolder holder, final int position) {

        // position comes from RecyclerView and stays below getItemCount, which reads this same
        // list.
        final  FirebaseModelPost current = firebaseList.get(position);
        // Replies are read from the child of RepliesByAllUsers named by the post id, e.g. post id
        // p1 gives RepliesByAllUsers/p1.
        final DatabaseReference repliesRef = FirebaseDatabase.getInstance().getReference("RepliesByAllUsers").child(current.getPostId());
        holder.binding.tvPostContent.setText(current.getUserPost());

        // A value listener fires once with the current data and again on every change, so the
        // label keeps up with new replies. A rebound row first drops the listener of its earlier
        // post.
        onViewRecycled(holder);
        // The reference is kept beside the listener so onViewRecycled removes the listener from
        // the same location it was added to.
        holder.repliesRef = repliesRef;
        holder.repliesListener = repliesRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // getChildrenCount counts direct children only, so three replies under the post
                // give the label "3 Replies", and a post with no replies node gives "0 Replies".
                size=String.valueOf(dataSnapshot.getChildrenCount());
                holder.binding.tvShowReplies.setText(size+" Replies");

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });


        // This label and the clShowReplies container run the same steps, so either tap opens the
        // same thread.
        holder.binding.tvShowReplies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RepliesFragment newFrag = new RepliesFragment();
                Bundle args = new Bundle();
                // RepliesFragment reads these two keys, so the names must match on both sides.
                args.putString("postId", current.getPostId());
                args.putString("postContent", current.getUserPost());
                newFrag.setArguments(args);
                FragmentManager fm=((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.main_frame, newFrag);
                // Adding to the back stack lets Back return to the post list.
                ft.addToBackStack(null);
                ft.commit();
            }
        });

        holder.binding.clShowReplies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RepliesFragment newFrag = new RepliesFragment();
                Bundle args = new Bundle();
                args.putString("postId", current.getPostId());
                args.putString("postContent", current.getUserPost());
                newFrag.setArguments(args);
                FragmentManager fm=((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.main_frame, newFrag);
                ft.addToBackStack(null);
                ft.commit();
            }
        });

        // Opens AddReplyFragment in the same container with the same two arguments, but this
        // transaction is not added to the back stack.
        holder.binding.tvDoReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddReplyFragment newFrag = new AddReplyFragment();
                Bundle args = new Bundle();
                args.putString("postId", current.getPostId());
                args.putString("postContent", current.getUserPost());
                newFrag.setArguments(args);
                FragmentManager fm=((AppCompatActivity) context).getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.main_frame, newFrag);
                ft.commit();
            }
        });

    }

    // A recycled row stops following its post's replies.
    @Override
    public void onViewRecycled(@NonNull RecyclerViewAdapterFirebase.MyViewHolder holder) {
        // Only this row's listener is detached. Nulling it makes a second call, such as the one at
        // the start of onBindViewHolder, do nothing.
        if (holder.repliesListener != null) holder.repliesRef.removeEventListener(holder.repliesListener);
        holder.repliesListener = null;
    }

    @Override
    public int getItemCount() {
        return firebaseList.size();
    }

    /**
     * Walks the activity's fragment list in order and returns the first visible fragment, or null
     * when none is visible.
     */
    public Fragment getVisibleFragment(){
        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if(fragments != null){
            for(Fragment fragment : fragments){
                if(fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }

    /**
     * Swaps in the new list and redraws every row, which rebinds each visible row and
     * re-subscribes its reply listener.
     */
    public void UpdateRecyclerViewList(List<FirebaseModelPost> firebaseList){

        this.firebaseList = firebaseList;
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private  final ListItemPostsBinding binding;
        /**
         * Set with repliesListener in onBindViewHolder. A null listener means the row follows no
         * post.
         */
        private DatabaseReference repliesRef;
        private ValueEventListener repliesListener;
        private MyViewHolder(ListItemPostsBinding b) {
            super(b.getRoot());
            this.binding=b;
        }

    }
}
