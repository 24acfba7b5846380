/*
 * Shows a searchable, paged list of bank names from the injected presenter and returns the tapped
 * name to the calling screen. Search, load-more and the initial request all go through initData,
 * which sends the current keyword, page and page size to the presenter. Results are consumed in
 * setBank. The LOADSTATE field is shared by these paths: search sets it to LOADING and page 1,
 * load-more sets it to MORE and increments page, and setBank resets it to NONE. New requests are
 * accepted only in NONE. Tapping a row finishes the activity with the name under the extra "bank".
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
import com.dorrinix.hkrt.sharebenifit.dagger.contact.CBankContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.CBankPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行列表
 */
public class CBankActivity extends BaseMvpActivity<CBankPresenter> implements CBankContact.IView {

    /**
     * Result code handed to setResult on selection; MerCertification1Activity picks the reply by
     * request code and a non-null Intent, not by this value.
     */
    private static final int RESULT_CODE = 1;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private EditText mEd;
    /**
     * page is 1-based and is sent with every request; pageSize (20) is sent too and is compared
     * with each reply's size in setBank to decide whether another page may exist.
     */
    private int page = 1, pageSize = 20;
    /**
     * Null until the first search action, so the first request carries a null keyword.
     */
    private String keyWords;
    private EditText mEditText;
    /**
     * Backing list of the adapter; setBank changes it in place and passes the same list back to
     * the adapter.
     */
    private ArrayList<String> mShowItem = new ArrayList<>();
    /**
     * Starts as LOADING, so search and load-more are ignored until the first reply arrives, and
     * that reply replaces rather than appends.
     */
    private LOADSTATE mcurrentState = LOADSTATE.LOADING;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Sends whatever keyword and page the caller set just before; search and load-more both
        // change these fields first.
        basePresenter.getBank(keyWords, page, pageSize);
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, false);
        setMyTitle("选择银行名称");
        mEd = findViewById(R.id.ed);
        mEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(mEd);
                    // A search is ignored while a previous fresh search or page load is still
                    // pending, so the typed keyword waits for the next search action.
                    if (mcurrentState == LOADSTATE.NONE) {
                        mcurrentState = LOADSTATE.LOADING;
                        // The keyword is trimmed and the page reset to 1, so a new search always
                        // starts from the first page and setBank clears the old rows because the
                        // state is LOADING.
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
        mRecyclerView.setAdapter(mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text, mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv, item);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows hold plain strings, so the clicked item is the bank name itself.
                String s = (String) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("bank", s);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
        // Loading more only advances the page when idle; the state becomes MORE, so setBank appends
        // instead of clearing.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mcurrentState == LOADSTATE.NONE) {
                    mcurrentState = LOADSTATE.MORE;
                    page++;
                    initData();
                }

            }
        });

    }

    @Override
    public void setBank(List<String> list) {
        Log.d("list", "list: " + list.size());
        // Only the initial load or a fresh search clears the list; MORE appends. Example: page 1
        // returns 20 names and page 2 returns 7, so the list grows to 27.
        if (mcurrentState == LOADSTATE.LOADING)
            mShowItem.clear();
        mShowItem.addAll(list);
        mAdapter.setNewData(mShowItem);
        // A short page ends paging. With the example above, 7 < 20 calls loadMoreEnd. If there are
        // exactly 20 results, the first reply is full, one more request returns 0 rows, and only
        // then does paging end.
        if (list.size() < pageSize) {
            mAdapter.loadMoreEnd();//完成
        } else {
            mAdapter.loadMoreComplete();//开启再下次下拉
        }
        // Returning to NONE re-enables both search and load-more for the next user action.
        mcurrentState = LOADSTATE.NONE;
    }

    /**
     * 隐藏软键盘
     *
     * @param view
     */
    public void hideKeyboard(View view) {
        // Hides the soft keyboard of the window that holds the given view, using that view's
        // window token.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
    }

    /**
     * Request state: NONE is idle, LOADING is a first-page request whose reply replaces the list,
     * and MORE is a next-page request whose reply is appended.
     */
    private enum LOADSTATE {
        NONE,
        LOADING,
        MORE
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_cbank;
    }
}
