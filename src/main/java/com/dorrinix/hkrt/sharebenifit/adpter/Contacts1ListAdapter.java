/*
 * Shows a list of MyAreaBean.ListBean entries in a RecyclerView, one item_area row per entry with
 * its name in the tv text view, and reports taps to one registered listener. The adapter keeps the
 * caller's list by reference, not as a copy, so after changing that list the caller must use
 * RecyclerView's notify methods for rows to update. setOnContactsBeanClickListener must be called
 * before any row is tapped, because onClick calls the listener directly.
 */
package com.dorrinix.hkrt.sharebenifit.adpter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.bean.MyAreaBean;

import java.util.ArrayList;

public class Contacts1ListAdapter extends RecyclerView.Adapter<Contacts1ListAdapter.ContactsViewHolder> {

    private ArrayList<MyAreaBean.ListBean> mList;
    private LayoutInflater mLayoutInflater;
    private OnContactsBeanClickListener mOnClickListener;
    private Context context;

    public Contacts1ListAdapter(LayoutInflater mLayoutInflater, ArrayList<MyAreaBean.ListBean> mList, Context context) {
        this.mList = mList;
        this.mLayoutInflater = mLayoutInflater;
        this.context = context;
    }

    public void setOnContactsBeanClickListener(OnContactsBeanClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnContactsBeanClickListener {
        void onContactsBeanClicked(MyAreaBean.ListBean contactsBean);
    }

    /**
     * tempPosition must lie in 0..size-1; ArrayList.get throws IndexOutOfBoundsException for any
     * other index.
     */
    private MyAreaBean.ListBean getItem(int tempPosition) {
        return mList.get(tempPosition);
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = mLayoutInflater.inflate(R.layout.item_area, parent, false);
        ContactsViewHolder contactsViewHolder = new ContactsViewHolder(rootView);
        return contactsViewHolder;
    }

    @Override
    public void onBindViewHolder(final ContactsViewHolder holder, int position) {
        Log.d("onBindViewHolder", "onBindViewHolder: ");
        final MyAreaBean.ListBean contactsBean = getItem(position);
        holder.nameTx.setText(contactsBean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again by the bound position at tap time rather than taken
                // from contactsBean. If the list changes without a rebind, the listener gets
                // whatever now sits at that index.
                mOnClickListener.onContactsBeanClicked(getItem(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself (row 0 has id 0), so ids move whenever items are inserted
        // or removed.
        return position;
    }

    class ContactsViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTx;

        ContactsViewHolder(View view) {
            super(view);
            nameTx =  (TextView) view.findViewById(R.id.tv);
        }

    }
}
