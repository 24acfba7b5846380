/*
 * Queries a device count through the presenter's QueryNum, using the host HuaboActivity's
 * channelName1 and a start and end number. At init the range is empty, and setNum only writes the
 * returned count into tv_num. Tapping tv_huabo reads both numbers and queries again. setNum then
 * opens SeletctInsActivity with the range when the count is positive, and otherwise shows a tip.
 * An EventBus "init1" message repeats the query with the current range.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.activity.HuaboActivity;
import com.dorrinix.hkrt.sharebenifit.activity.SeletctInsActivity;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.Page1Contact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.Page1Presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Page1Fragment extends BaseMvpFragment<Page1Presenter> implements Page1Contact.IView {

    private HuaboActivity mActivity;
    /**
     * An empty start marks a plain count query. A non-empty start makes setNum treat the reply as
     * a range check.
     */
    private String startPos = "";
    private String endPos = "";
    private TextView mTv_num;
    private EditText mEd1;
    private EditText mEd;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void init() {
        super.init();
        mEd = findViewById(R.id.ed);
        mEd1 = findViewById(R.id.ed1);
        mTv_num = findViewById(R.id.tv_num);
        EventBus.getDefault().register(this);
        // The cast requires the host to be HuaboActivity, whose channelName1 is read on every
        // query.
        mActivity = (HuaboActivity) getActivity();
        setOnClick(R.id.tv_huabo);
        loadData();
    }

    private void loadData() {
        basePresenter.QueryNum(mActivity.channelName1, startPos, endPos);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_huabo:
                startPos = mEd.getText().toString().trim();
                endPos = mEd1.getText().toString().trim();
                if (TextUtils.isEmpty(startPos)) {
                    showTipMsg("请输入起始编号");
                }
                if (TextUtils.isEmpty(endPos)) {
                    showTipMsg("请输入设备编号");
                }
                loadData();
                break;
        }
    }

    @Override
    public void setNum(String num) {
        // For example, start "100", end "200" and num "5" open the selection screen with type 3
        // and then clear the range. A num of "0" shows the no-devices tip.
        if (!TextUtils.isEmpty(startPos)) {
            if (Integer.parseInt(num) > 0) {
                Intent intent = new Intent(getContext(), SeletctInsActivity.class);
                intent.putExtra("startPos", startPos);
                intent.putExtra("endPos", endPos);
                intent.putExtra("type", 3);
                startActivity(intent);
                // Clearing the range makes the next reply, such as one after "init1", update the
                // count text again.
                startPos = "";
                endPos = "";
            } else {
                showTipMsg("该区间内没有可划拨的" +
                        "设备");
            }
        } else {
            mTv_num.setText(num);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage message) {
        // Only the "init1" message triggers a new query. All other SizeMessage values are ignored
        // here.
        if ("init1".equals(message.getMessage())) {
            Log.d("init1", "onPostEventBus: ");
            loadData();
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_page1;
    }
}
