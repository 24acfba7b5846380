/*
 * Searches the branches of one bank in one city, page by page, and returns the tapped branch to
 * the caller. The bank name and city come from the "bankName" and "city" extras. Every initData
 * call sends them, with the current keywords, page and page size, to the presenter's loadData,
 * whose answer arrives in setData. The keyboard search action and the adapter's load-more callback
 * change keywords or page and call initData again, while mcurrentState keeps one request running
 * at a time and tells setData whether to replace or append rows. A tap ends the screen with result
 * 1 and the CityBanksBean under "bBank".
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
import com.dorrinix.hkrt.sharebenifit.bean.CityBanksBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.BBankContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.BBankPresenter;

import java.util.ArrayList;
import java.util.List;

public class BBankActivity extends BaseMvpActivity<BBankPresenter> implements BBankContact.IView {

    private BaseQuickAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private EditText mEd;
    private String mCity;
    /**
     * One-based page number sent to loadData; a search resets it to 1 and each load-more adds one.
     */
    private int page = 1;
    /**
     * Also the threshold in setData: a page shorter than this means there are no further pages.
     */
    private int pageSize = 20;
    private String mBankName;
    private String keyWords = "";
    private static final int RESULT_CODE = 1;

    private ArrayList<CityBanksBean> mShowItem = new ArrayList<>();

    /**
     * Starts as LOADING so the first response replaces the empty list. The search and load-more
     * handlers act only after setData has set NONE.
     */
    private BBankActivity.LOADSTATE mcurrentState = BBankActivity.LOADSTATE.LOADING;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bbank;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        mCity = intent.getStringExtra("city");
        mBankName = intent.getStringExtra("bankName");
        mEd = findViewById(R.id.ed);
        mEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the search key is handled here; returning false for any other action leaves
                // it to the TextView's default handling.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    //隐藏键盘
                    hideKeyboard(mEd);
                    //搜索功能
                    // A search is ignored while another load is running. The LOADING state makes
                    // setData clear the old rows.
                    if (mcurrentState == BBankActivity.LOADSTATE.NONE) {
                        mcurrentState = BBankActivity.LOADSTATE.LOADING;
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mAdapter = new BaseQuickAdapter<CityBanksBean, BaseViewHolder>(R.layout.item_text,mShowItem) {
            @Override
            protected void convert(BaseViewHolder helper, CityBanksBean item) {
                helper.setText(R.id.tv,item.getBankSubbranchName());


            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityBanksBean item = (CityBanksBean) adapter.getItem(position);
                Intent data = new Intent();
                data.putExtra("bBank",item);
                setResult(RESULT_CODE,data);
                finish();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mcurrentState == BBankActivity.LOADSTATE.NONE) {
                    // The MORE state makes setData append the next page to the rows already shown.
                    mcurrentState = BBankActivity.LOADSTATE.MORE;
                    page++;
                    initData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.loadData(mBankName,mCity,keyWords,page,pageSize);
    }

    @Override
    public void setData(List<CityBanksBean> list) {
        Log.d("list", "list: "+list.size());
        // Only the first load and a search, which set LOADING, replace the list. Load-more (MORE)
        // appends.
        if (mcurrentState == LOADSTATE.LOADING) {
            mShowItem.clear();
        }
        mShowItem.addAll(list);
        mAdapter.setNewData(mShowItem);
        // For example, 20 rows keep load-more enabled while 7 rows end it. A final page of exactly
        // 20 rows therefore leads to one more request, and only a shorter page ends loading.
        if (list.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        // Back to NONE so the next search or load-more can start.
        mcurrentState = BBankActivity.LOADSTATE.NONE;
    }

    public void hideKeyboard(View view)
    {
        // The edit text's window token identifies the window whose soft keyboard is closed.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    private enum LOADSTATE {
        NONE, LOADING, MORE
    }
}
