/*
 * Lists merchant applications page by page, with keyword search, delete and edit on each row, and
 * a detail screen for approved rows. loadData sends keyWords, page, pageSize and status to the
 * presenter, and setOrderList receives each page. mcurrentState is set before each request and
 * returns to NONE only in setOrderList, which keeps requests from overlapping. A LOADING reply
 * replaces the shared mShowItem list and a MORE reply appends to it. A delete is confirmed in a
 * dialog, its row is remembered in mDelPos, and the row is removed from the adapter when setApply
 * reports back.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.base.MyApplication;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.MerListBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MSearchContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MSearchPresenter;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;

import io.flutter.embedding.android.FlutterActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MerSearchActivity extends BaseMvpActivity<MSearchPresenter> implements MSearchContact.IView {

    private EditText mEd;
    private BaseQuickAdapter mAdapter;
    /**
     * Backing list handed to the adapter; setOrderList clears and refills it in place.
     */
    private ArrayList<MerListBean> mShowItem = new ArrayList<>();
    private String keyWords;
    /**
     * One-based page number: a search resets it to 1 and each load-more raises it by one.
     */
    private int page = 1;
    private int pageSize = 20;
    private String status;
    /**
     * Row index of the pending delete, set on tap and read by setApply when the reply arrives.
     */
    private int mDelPos;
    private LOADSTATE mcurrentState = LOADSTATE.NONE;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mer_search;
    }

    @Override
    protected void initView() {
        super.initView();
        mEd = (EditText) findViewById(R.id.ed);
        mEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    hideKeyboard(mEd);
                    // A search typed while a load is running is dropped, keyword included.
                    if (mcurrentState == LOADSTATE.NONE) {
                        mcurrentState = LOADSTATE.LOADING;
                        keyWords = v.getText().toString().trim();
                        page = 1;
                        loadData();
                    }
                    return true;
                }
                return false;
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) dividerItemDecoration).setDrawable(ContextCompat.getDrawable(this,R.drawable.shape_line_divider));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Binds rows by audit status. WAIT and SUCCESS hide delete and edit, FAIL and NO_SUBMIT
        // show them, and SUCCESS also shows the more icon. Any other status leaves these views as
        // they were bound before, and getAuditStatus must be non-null here.
        mAdapter = new BaseQuickAdapter<MerListBean, BaseViewHolder>(R.layout.item_mer_search, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, MerListBean item) {
                View del = helper.getView(R.id.iv_del);
                View edit = helper.getView(R.id.tv_edit);
                View more = helper.getView(R.id.iv_more);
                TextView status = helper.getView(R.id.tv_status);
                status.setText(item.getAuditStatusDes());
                if (item.getAuditStatus().equals("WAIT")) {
                    del.setVisibility(View.GONE);
                    edit.setVisibility(View.GONE);
                } else if (item.getAuditStatus().equals("SUCCESS")) {
                    del.setVisibility(View.GONE);
                    edit.setVisibility(View.GONE);
                    more.setVisibility(View.VISIBLE);
                } else if (item.getAuditStatus().equals("FAIL")) {
                    del.setVisibility(View.VISIBLE);
                    edit.setVisibility(View.VISIBLE);
                } else if (item.getAuditStatus().equals("NO_SUBMIT")) {
                    del.setVisibility(View.VISIBLE);
                    edit.setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tv, item.getShopName());
                helper.setText(R.id.tv1, item.getAuditTime());
                // Registering these ids sends taps on them to the item-child listener below
                // instead of the row click.
                helper.addOnClickListener(R.id.iv_del);
                helper.addOnClickListener(R.id.tv_edit);
            }
        };
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MerListBean entity = (MerListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_del:
                        // The position is kept so setApply can remove the right row after the
                        // delete completes.
                        mDelPos = position;
                        showDelDialog(entity.getApplyId());
                        break;
                    case R.id.tv_edit:
                        //商户类型
                        String shopType = entity.getShopType();
                        // Builds the type key. shopType "MICRO" gives "MICRO" and anything else,
                        // null included, gives "GENERAL"; merType "QRCODE" then adds a "Lipai"
                        // prefix. Example: shopType "STORE" with merType "QRCODE" gives
                        // "LipaiGENERAL".
                        String mer = "MICRO";
                        if("MICRO".equals(shopType)){
                            mer = "MICRO";
                        }else{
                            mer = "GENERAL";
                        }

                        //注册类型
                        String qrCode = "QRCODE";
                        if(qrCode.equals(entity.getMerType())){
                            mer = "Lipai"+mer;
                        }
                        // The stored token, or "" when none is stored. It is handed to the
                        // application with the type key, null and the apply id before the Flutter
                        // screen opens.
                        String get3 = SPUtils.get(getBaseContext(),"token","").toString();
                        ((MyApplication) getApplication()).toEditMer(get3,mer,null,entity.getApplyId());
                        // withCachedEngine needs an engine already registered under this id in
                        // FlutterEngineCache; the Flutter screen is started from the base context.
                        MerSearchActivity.this.startActivity(FlutterActivity.withCachedEngine("flutter_rwzs_engine").build(MerSearchActivity.this.getBaseContext()));
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MerListBean entity = (MerListBean) adapter.getItem(position);
                // Only approved rows open details; shopNo goes under the extra key that
                // MerInfoActivity reads.
                if (entity.getAuditStatus().equals("SUCCESS")) {
                    Intent intent = new Intent(MerSearchActivity.this, MerInfoActivity.class);
                    intent.putExtra("shopNo", entity.getShopNo());
                    startActivity(intent);
                }
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ignored while any request is running; the MORE state makes the reply append
                // rather than replace.
                if (mcurrentState == LOADSTATE.NONE) {
                    mcurrentState = LOADSTATE.MORE;
                    page++;
                    loadData();
                }
            }
        });

        setOnClick(R.id.tv_cancel);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_cancel) {
            // Subscribers receive the "order" event before this screen finishes; no list data goes
            // with it.
            EventBus.getDefault().post(new SizeMessage("order"));
            finish();
        }
    }

    private void loadData() {
        basePresenter.orderList(keyWords, page, pageSize, status);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load uses null keyWords and status, so it lists everything on page 1 with
        // state LOADING.
        mcurrentState = LOADSTATE.LOADING;
        basePresenter.orderList(keyWords, page, pageSize, status);
    }

    @Override
    public void setOrderList(List<MerListBean> merListBeans) {
        // A full page keeps load-more open and a short one ends it. Example with pageSize 20: the
        // first page returns 20 rows, so loadMoreComplete runs; the next returns 7, giving 27
        // rows, and loadMoreEnd stops further requests.
        if (mcurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }
        mShowItem.addAll(merListBeans);


        // setNewData receives the same list instance each time, so the adapter rebinds the whole
        // accumulated list.
        mAdapter.setNewData(mShowItem);
        if (merListBeans.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // Reset last, which reopens search and load-more.
        mcurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setApply(EmptyBean emptyBean) {
        showTipMsg(emptyBean.getMsg());
        // Removal relies on mDelPos still indexing the deleted application, which holds only if
        // the list has not been reloaded since the dialog opened.
        mAdapter.remove(mDelPos);
    }

    public void hideKeyboard(View v) {
        Context ctx = v.getContext();
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    public void showDelDialog(final int apply) {
        // Uses the same centred 85%-width sizing as the bind dialog in MerInfoActivity. Here too
        // show() comes before setContentView, so the custom layout replaces the dialog's own
        // content.
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.alert_dialog).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.85); // 宽度设置为屏幕的0.85
        p.gravity = Gravity.CENTER;
        window.setAttributes(p); // 设置生效
        window.setContentView(R.layout.dialog_ios_style);
        TextView title = (TextView) window.findViewById(R.id.tv_title);
        title.setText("是否确认删除？");
        TextView tv = (TextView) window.findViewById(R.id.tv);
        View tv1 = window.findViewById(R.id.tv1);
        // tv only closes the dialog. tv1 sends delApply and closes without waiting; the row
        // disappears later, in setApply.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 basePresenter.delApply(apply);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * NONE means idle and accepts a new search or load-more; LOADING replaces the list when the
     * reply arrives; MORE appends to it.
     */
    private enum LOADSTATE {
        NONE, LOADING, MORE,
    }
}
