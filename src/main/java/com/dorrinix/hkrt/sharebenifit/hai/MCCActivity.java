/*
 * Shows a searchable, paged list of MCC entries from the injected presenter and returns the tapped
 * entry's code and value to the caller. Search, load-more and the initial request all go through
 * initData, which sends the keyword, page and page size to the presenter. Replies are consumed in
 * setMcc. The LOADSTATE field is shared by these paths: LOADING for a first-page request whose
 * reply replaces the list, MORE for an appended page, and NONE when idle. New requests start only
 * in NONE.
 */
package com.dorrinix.hkrt.sharebenifit.hai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpActivity;
import com.dorrinix.hkrt.sharebenifit.bean.MccBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.MccContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.MccPresenter;

import java.util.ArrayList;
import java.util.List;

public class MCCActivity extends BaseMvpActivity<MccPresenter> implements MccContact.IView {
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private EditText mEd;
    /**
     * page is 1-based and sent with each request; pageSize (20) is also the threshold that setMcc
     * uses to decide whether more pages may exist.
     */
    private int page = 1, pageSize = 20;
    /**
     * Null until the first search, so the initial request carries a null keyword.
     */
    private String keyWords;
    private EditText mEditText;
    /**
     * Backing list of the adapter; setMcc clears or extends it in place.
     */
    private ArrayList<MccBean> mShowItem = new ArrayList<>();
    /**
     * Starting as LOADING blocks search and load-more until the first reply and makes that reply
     * replace the list.
     */
    private LOADSTATE mcurrentState = LOADSTATE.LOADING;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, false);
        setMyTitle("MCC码类别");
        mEd = findViewById(R.id.ed);
        mEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(mEd);
                    if (mcurrentState == LOADSTATE.NONE) {
                        mcurrentState = LOADSTATE.LOADING;
                        // The trimmed keyword and page 1 start a fresh search; LOADING makes
                        // setMcc drop the previous rows.
                        keyWords = textView.getText().toString().trim();
                        page = 1;
                        initData();
                    }
                    return true;
                }
                return false;
            }
        });
        mRecyclerView = findViewById(R.id.recyclerView);
        mEditText = (EditText) findViewById(R.id.ed);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter = new BaseQuickAdapter<MccBean, BaseViewHolder>(R.layout.item_text, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, MccBean item) {
                // Each row shows the code in parentheses followed by the value; code "A1" with
                // value "B" displays as "(A1)B".
                helper.setText(R.id.tv, "(" + item.getMccCode() + ")" + item.getMccValue());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Page advances only when idle; the state becomes MORE so results are appended.
                if (mcurrentState == LOADSTATE.NONE) {
                    mcurrentState = LOADSTATE.MORE;
                    page++;
                    initData();
                }

            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MccBean s = (MccBean) adapter.getItem(position);
                Intent intent = new Intent();
                // The selection is returned with the value under "data" and the code under
                // "value", using result code 1.
                intent.putExtra("data", s.getMccValue());
                intent.putExtra("value", s.getMccCode());
                setResult(1, intent);
                finish();
            }
        });
    }

    /**
     * 隐藏软键盘
     *
     * @param view
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
    }

    private enum LOADSTATE {
        NONE,
        LOADING,
        MORE
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses the keyword and page fields as they were last set by search or load-more.
        basePresenter.getMcc(keyWords, page, pageSize);
    }

    @Override
    public void setMcc(List<MccBean> list) {
        Log.d("list", "list: " + list.size());
        // Only LOADING clears the list; for example, a full first page of 20 followed by a MORE
        // reply of 5 leaves 25 rows.
        if (mcurrentState == LOADSTATE.LOADING)
            mShowItem.clear();
        mShowItem.addAll(list);
        mAdapter.setNewData(mShowItem);
        // Fewer than 20 rows means the last page was reached, so loadMoreEnd is called. A full
        // page keeps paging open, so exactly 20 total results cost one extra, empty request.
        if (list.size() < pageSize) {
            mAdapter.loadMoreEnd();//完成
        } else {
            mAdapter.loadMoreComplete();//开启再下次下拉
        }
        // Back to idle, so the next search or load-more is accepted.
        mcurrentState = LOADSTATE.NONE;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mcc;
    }
}
