/*
 * Starts a callback over a range of numbers. The user enters a start and an end value, confirms in
 * a dialog, and the presenter's terminalCallBack is called with both. When the presenter reports
 * back through setNum, the fragment posts three SizeMessage events, one of them "initData", which
 * makes Page2Fragment reload its first page, and then shows the returned message. It reuses the
 * fragment_page1 layout, hiding the rl view and relabelling tv_huabo.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.activity.HuaboActivity;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.Page3Contact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.Page3Presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Page3Fragment extends BaseMvpFragment<Page3Presenter> implements Page3Contact.IView {
    private HuaboActivity mActivity;
    private TextView  mTv_num;
    private EditText mEd;
    private EditText mEd1;
    /**
     * These hold the trimmed inputs captured at click time. The dialog's confirm button sends
     * these values, not whatever the fields hold later.
     */
    private String startPos = "", endPos = "";
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void init() {
        super.init();
        mEd = (EditText) findViewById(R.id.ed);
        mEd1 = (EditText) findViewById(R.id.ed1);
        // The shared layout's rl section is not used by this page.
        findViewById(R.id.rl).setVisibility(View.GONE);
        mTv_num = (TextView) findViewById(R.id.tv_num);
        // Registration needs at least one @Subscribe method on this class, which is why the empty
        // handler below exists.
        EventBus.getDefault().register(this);
        mActivity = (HuaboActivity) getActivity();
        TextView mTv_huabo = (TextView) findViewById(R.id.tv_huabo);
        mTv_huabo.setText("回调");
        setOnClick(new int[]{R.id.tv_huabo});
    }

   /**
    * Only shows a confirmation. The request goes out only when the positive button is pressed, and
    * cancelling sends nothing.
    */
   private void loadData(){
       AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
       builder.setMessage("确认执行区间回调吗？")
               .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       basePresenter.terminalCallBack(startPos, endPos);
                       dialog.dismiss();
                       dialog.cancel();

                   }
               });
       builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {

               dialog.dismiss();
               dialog.cancel();
           }
       });
       builder.show();
   }

    /**
     * Intentionally empty. Without a subscriber method, EventBus.register in init would throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage messageEvent) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_huabo:
                 startPos = mEd.getText().toString().trim();
                 endPos = mEd1.getText().toString().trim();

                // The start number is checked first, so an empty end number is reported only once
                // the start is filled in.
                if (TextUtils.isEmpty(startPos)) {
                    showTipMsg("请输入起始编号");
                    return;
                }
                if (TextUtils.isEmpty(endPos)) {
                    showTipMsg("请输入设备编号");
                    return;
                }

                loadData();
                break;

        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_page1;
    }

    @Override
    public void setNum(NoDataBean noDataBean) {
        // "initData" triggers Page2Fragment's first-page reload, or marks one as pending if that
        // page is busy. The tip is shown after all three posts.
        EventBus.getDefault().post(new SizeMessage("init"));
        EventBus.getDefault().post(new SizeMessage("init1"));
        EventBus.getDefault().post(new SizeMessage("initData"));
        showTipMsg(noDataBean.getMsg());
    }
}
