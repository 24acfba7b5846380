/*
 * Lists the promotion images passed as the string list extra "imgs", one per row, each loaded by
 * Glide into item_share_img. Tapping a row starts a plain-text ACTION_SEND through a chooser, so
 * the image's address is shared as text, not the image itself.
 */
package com.dorrinix.hkrt.sharebenifit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseActivity;

import java.util.ArrayList;

/**
 * Promotion posters: shows the share images handed over under "imgs"; tapping one shares its
 * address through the system share sheet.
 */
public class MyShareActivity extends BaseActivity {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_share;
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, false);
        setMyTitle("邀请分享");
        // The adapter rows and the click handler below both read this same list by position, so
        // the two must stay one list.
        ArrayList<String> imgs = getIntent().getStringArrayListExtra("imgs");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_share_img, imgs) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Glide is bound to this activity, so its loads stop when the activity is
                // destroyed.
                Glide.with(MyShareActivity.this).load(item).into((ImageView) helper.getView(R.id.iv));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Wrapping the send in a chooser makes the user pick the target app each time,
                // rather than using a remembered default.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, imgs.get(position));
                startActivity(Intent.createChooser(intent, "分享到"));
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
