/*
 * Shows the add-post form titled "Add Post". When the post button is tapped, empty text gets an
 * inline error and focus. Otherwise the text is pushed as a new child of "PostsByAllUsers" and the
 * form pops itself off the back stack. The binding is inflated against the container without
 * attaching, and its root is returned as the fragment's view.
 */
package com.fenririo.periodtracker.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.fenririo.periodtracker.MainPostsActivity;
import com.fenririo.periodtracker.R;
import com.fenririo.periodtracker.databinding.FragmentAddPostBinding;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Form for a new post, stored under a new key of "PostsByAllUsers".
 */
public class AddPostFragment extends Fragment {

    FragmentAddPostBinding binding;
    Context context;

    public AddPostFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ((MainPostsActivity) getActivity()).getSupportActionBar().setTitle("Add Post");
        // The host activity is used both as the inflater's context and as this field.
        context = getActivity();
        // Not attached, because the fragment manager adds the returned root to the container
        // itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_add_post, container, false);
        // Gives the layout's bindings access to this fragment.
        binding.setFragment(this);

        binding.btnPostPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String post = binding.etEditPost.getText().toString();
                // Only an exactly empty string is rejected, so text made only of spaces is posted.
                if (post.isEmpty()) {
                    binding.etEditPost.setError("write a post..");
                    binding.etEditPost.requestFocus();
                } else {
                    // push() makes a new unique child key for each post, and the back stack is
                    // popped without waiting for the write to finish.
                    FirebaseDatabase.getInstance().getReference("PostsByAllUsers").push().setValue(post);
                    // PostsFragment put this form on the back stack, so popping it shows the posts again.
                    getFragmentManager().popBackStack();
                }
            }
        });

        return binding.getRoot();
    }
}
