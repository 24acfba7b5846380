/*
 * Shows a title-less dialog pinned full width to the bottom of the screen, holding a three-column
 * grid of Dict.ListBean choices. The selection lives only in the beans' select flags. A tap sets
 * the flag on the tapped bean, clears every other one and rebinds the grid, where each flag
 * becomes its TextView's enabled state. tv_comfirm reads the flags back, and customListener gets
 * the inflated layout last, after all the wiring.
 */
package com.dorrinix.hkrt.sharebenifit.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.bean.Dict;
import com.dorrinix.hkrt.sharebenifit.listen.ComListener;
import com.dorrinix.hkrt.sharebenifit.listen.CustomListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with a grid of choices: a tap selects one, tv_comfirm hands its code and
 * description to the ComListener, tv_close closes the dialog.
 */
public class MyDialogView extends Dialog {

    public MyDialogView(Context context, int layoutRes, CustomListener customListener,
                        final ComListener comListener, List<Dict.ListBean> data) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background, so only the layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // A null list becomes an empty grid. Otherwise the caller's list is used as it is, so the
        // flags written on a tap land in the caller's beans.
        final List<Dict.ListBean> items = data == null ? new ArrayList<Dict.ListBean>() : data;
        RecyclerView recyclerView = contentView.findViewById(R.id.pop_recyclerview);
        // Three columns: for example, 7 choices fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_product, parent, false);
                // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
                Dict.ListBean bean = items.get(position);
                TextView tv = holder.itemView.findViewById(R.id.tv);
                tv.setText(bean.getCodeDesc());
                // Selection is shown only through the enabled state of tv.
                tv.setEnabled(bean.isSelect());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens rather than captured at bind
                        // time, so it reflects the holder's current place.
                        int clicked = holder.getAdapterPosition();
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setSelect(i == clicked);
                        }
                        // Rebinds every item, because the previous selection can be anywhere in
                        // the list.
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        contentView.findViewById(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first bean with its flag set is reported, and the method returns without
                // dismissing. Only when no flag is set does this button close the dialog.
                for (Dict.ListBean bean : items) {
                    if (bean.isSelect()) {
                        comListener.clickCom(bean.getCode(), bean.getCodeDesc());
                        return;
                    }
                }
                dismiss();
            }
        });
        View close = contentView.findViewById(R.id.tv_close);
        // A layout without tv_close simply gets no close button.
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        if (customListener != null) {
            // The listener gets the layout and the name part of its resource id, as in
            // R.layout.<name>.
            customListener.customLayout(contentView, context.getResources().getResourceEntryName(layoutRes));
        }
    }
}
