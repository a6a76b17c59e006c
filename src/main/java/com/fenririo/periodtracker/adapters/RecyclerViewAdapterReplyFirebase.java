/*
 * Shows a list of replies in a RecyclerView, one text per row. onCreateViewHolder inflates
 * list_item_replies through data binding and wraps the binding in a holder. onBindViewHolder
 * copies the reply text at the row's position into that holder. UpdateRecyclerViewList swaps in a
 * new list and redraws all rows. getVisibleFragment looks up the visible fragment through the
 * context, which must then be an AppCompatActivity.
 */
package com.fenririo.periodtracker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenririo.periodtracker.R;
import com.fenririo.periodtracker.databinding.ListItemRepliesBinding;
import com.fenririo.periodtracker.models.FirebaseModelReply;

import java.util.List;

public class RecyclerViewAdapterReplyFirebase extends RecyclerView.Adapter<RecyclerViewAdapterReplyFirebase.MyViewHolder> {
    Context context;
    private LayoutInflater layoutInflater;
    private List<FirebaseModelReply> firebaseList;
    public static String fragmentOn = "others";

    /**
     * Keeps the caller's list reference rather than a copy of its items.
     */
    public RecyclerViewAdapterReplyFirebase(Context context, List<FirebaseModelReply> firebaseList) {
        this.context = context;
        this.firebaseList = firebaseList;
    }

    @NonNull
    @Override
    public RecyclerViewAdapterReplyFirebase.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One inflater is made from the first parent and reused for every later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        ListItemRepliesBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.list_item_replies, parent, false);
        return new RecyclerViewAdapterReplyFirebase.MyViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewAdapterReplyFirebase.MyViewHolder holder, final int position) {

        // Rows hold no listeners or state besides the binding, so rebinding a recycled row only
        // resets its text.
        final FirebaseModelReply current = firebaseList.get(position);
        holder.binding.tvReplyContent.setText(current.getUserReply());


    }

    @Override
    public int getItemCount() {
        return firebaseList.size();
    }

    /**
     * Returns the first visible fragment in the manager's list, or null if none. The cast throws
     * ClassCastException when context is not an AppCompatActivity.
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
     * notifyDataSetChanged redraws every row, since no per-item difference between the two lists
     * is computed.
     */
    public void UpdateRecyclerViewList(List<FirebaseModelReply> firebaseList){

        this.firebaseList = firebaseList;
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private  final ListItemRepliesBinding binding;
        private MyViewHolder(ListItemRepliesBinding b) {
            super(b.getRoot());
            this.binding=b;
        }

    }
}
