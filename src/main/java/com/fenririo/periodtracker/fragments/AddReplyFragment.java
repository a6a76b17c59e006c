package com.fenririo.periodtracker.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenririo.periodtracker.MainPostsActivity;
import com.fenririo.periodtracker.R;
import com.fenririo.periodtracker.databinding.FragmentAddReplyBinding;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Form for a reply to the post in the "postId" argument, stored under a new key of
 * "RepliesByAllUsers/<postId>". Afterwards main_frame shows that post's replies.
 */
public class AddReplyFragment extends Fragment {

    FragmentAddReplyBinding binding;
    Context context;
    String postId;

    public AddReplyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ((MainPostsActivity) getActivity()).getSupportActionBar().setTitle("Add Reply");
        context = getActivity();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_add_reply, container, false);
        binding.setFragment(this);
        postId = getArguments().getString("postId");

        binding.btnPostReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reply = binding.etEditReply.getText().toString();
                if (reply.isEmpty()) {
                    binding.etEditReply.setError("write a reply..");
                    binding.etEditReply.requestFocus();
                    return;
                }
                FirebaseDatabase.getInstance().getReference("RepliesByAllUsers").child(postId).push().setValue(reply);

                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    // Opened from the replies screen, which put this form on the back stack.
                    fragmentManager.popBackStack();
                } else {
                    // Opened from a posts row, which left no back stack entry: the posts go under
                    // the replies, so Back from the replies returns to them.
                    fragmentManager.beginTransaction().replace(R.id.main_frame, new PostsFragment()).commit();
                    RepliesFragment repliesFragment = new RepliesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("postId", postId);
                    repliesFragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.main_frame, repliesFragment).addToBackStack(null).commit();
                }
            }
        });

        return binding.getRoot();
    }
}
