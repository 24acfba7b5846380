/*
 * Lists the terminal serial numbers bound to the host activity's shop and lets the user bind new
 * ones or look into a failed terminal. init registers with EventBus, builds the adapter over
 * mShowItem and requests the first page, which arrives through setSS. Binding runs showBindDialog
 * → addTerm → setAddTerm, which reloads the list; a scanned serial returns as a SizeMessage
 * handled by onPostEventBus. An error lookup runs getErrMessage → setErrMessage → showDialog2,
 * which may open showJieSuanDialog to submit a card through getSubmitCard, whose callback also
 * reloads. mcurrentState, shared by these callbacks, stops reloads overlapping and decides whether
 * setSS replaces or appends.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.zxing.integration.android.IntentIntegrator;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.base.BaseMvpFragment;
import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.bean.BankRecogBean;
import com.dorrinix.hkrt.sharebenifit.bean.EmptyBean;
import com.dorrinix.hkrt.sharebenifit.bean.ErrResultBean;
import com.dorrinix.hkrt.sharebenifit.bean.JieSuanBean;
import com.dorrinix.hkrt.sharebenifit.bean.NoDataBean;
import com.dorrinix.hkrt.sharebenifit.bean.RateBean;
import com.dorrinix.hkrt.sharebenifit.bean.RsaBean;
import com.dorrinix.hkrt.sharebenifit.bean.SSBean;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalBean;
import com.dorrinix.hkrt.sharebenifit.dagger.contact.InfoFragmentContact;
import com.dorrinix.hkrt.sharebenifit.dagger.presenter.InfoFragmentPresenter;
import com.dorrinix.hkrt.sharebenifit.hai.MerInfoActivity;
import com.dorrinix.hkrt.sharebenifit.hai.TerminalDetailActivity;
import com.dorrinix.hkrt.sharebenifit.utils.PrivacyDialog;
import com.dorrinix.hkrt.sharebenifit.utils.PrivacyJieSuanDialog;
import com.dorrinix.hkrt.sharebenifit.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerInfo2Fragment extends BaseMvpFragment<InfoFragmentPresenter> implements InfoFragmentContact.IView {

    /**
     * Neither value is changed in this class, so every load and reload asks for page 1 with at
     * most 100 items.
     */
    private int pageSize = 100;
    private int page = 1;

    @Override
    protected int layoutRes() {
        return R.layout.fragment_mer2;
    }


    private BaseQuickAdapter mAdapter;
    /**
     * Backing list for mAdapter. setSS changes it in place and passes the same instance back to
     * the adapter.
     */
    private ArrayList<SSBean> mShowItem = new ArrayList<>();

    private MerInfoActivity mActivity;

    /**
     * Input field of the bind dialog, kept as a field so onPostEventBus can write a scanned serial
     * into it. It is only set once showBindDialog has run.
     */
    private EditText mEd;

    /**
     * MORE is never assigned in this class. NONE means idle; LOADING means a reload after a bind
     * or card switch is in flight.
     */
    private enum LOADSTATE {
        NONE,LOADING,MORE;
    }
    private LOADSTATE mcurrentState = LOADSTATE.NONE;

    @Override
    protected void init() {
        super.init();

        // Paired with the unregister in onDestroy. Without it, the SizeMessage carrying a scan
        // result would never reach onPostEventBus.
        EventBus.getDefault().register(this);

        mActivity = (MerInfoActivity) getActivity();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);


        NestedScrollView scrollView = findViewById(R.id.nested);
        scrollView.setNestedScrollingEnabled(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        mAdapter = new BaseQuickAdapter<SSBean, BaseViewHolder>(R.layout.item_sn, mShowItem) {
        @Override
        protected void convert(BaseViewHolder helper, final SSBean item) {
            // The error row is hidden for every item. Its click would fetch that terminal's error
            // reason, which is answered through setErrMessage.
            helper.setText(R.id.tv, "SN码："+item.getSerialNo());

            LinearLayout line_err = (LinearLayout) helper.getView(R.id.line_err);
            TextView text_details = (TextView) helper.getView(R.id.text_details);

            line_err.setVisibility(View.GONE);

            line_err.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    basePresenter.getErrMessage(item.getSerialNo(),item.getShopNo());
                }
            });

            text_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the serial and shop number under the extra keys
                    // "SN" and "shopNo".
                    Intent intent = new Intent(MerInfo2Fragment.this.getContext(), TerminalDetailActivity.class);
                    intent.putExtra("SN", item.getSerialNo());
                    intent.putExtra("shopNo", item.getShopNo());
                    startActivity(intent);
                }
            });
        }
        };
        recyclerView.setAdapter(mAdapter);


       mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // The first load runs with mcurrentState NONE, so setSS appends to the still-empty
        // mShowItem.
        basePresenter.ss(mActivity.mShopNo,page,pageSize);

        setOnClick(R.id.tv_add);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.tv_add) {
            showBindDialog(mActivity.mShopNo);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void setSS(List<SSBean> ss) {
        // Only a reload started by setAddTerm or getSubmitCard sets LOADING, so only then are the
        // old rows dropped. For example, with 3 rows shown, a reload returning 4 leaves 4 rows,
        // not 7. Setting NONE afterwards reopens the gate for the next reload.
        if(mcurrentState == LOADSTATE.LOADING){
            mShowItem.clear();
        }
        mShowItem.addAll(ss);
        mAdapter.setNewData(mShowItem);
        mcurrentState = LOADSTATE.NONE;
    }

    @Override
    public void setAddTerm(EmptyBean emptyBean) {
        showTipMsg(emptyBean.getMsg());
        // A reload is skipped while another is pending, because the state returns to NONE only
        // when setSS arrives.
        if (mcurrentState == LOADSTATE.NONE) {
            mcurrentState = LOADSTATE.LOADING;
            basePresenter.ss(mActivity.mShopNo,page,pageSize);
        }
    }

    @Override
    public void setRsa(RsaBean rsaBean) {

    }

    @Override
    public void setBankCard(BankRecogBean rsaBean) {

    }

    @Override
    public void setErrMessage(ErrResultBean message) {
        showDialog2(message);
    }
    /***切换结算卡***/
    @Override
    public void getSubmitCard(NoDataBean message) {
        // Result of the card switch; it follows the same reload rule as setAddTerm.
        showTipMsg(message.getMsg());
        if (mcurrentState == LOADSTATE.NONE) {
            mcurrentState = LOADSTATE.LOADING;
            basePresenter.ss(mActivity.mShopNo,page,pageSize);
        }


    }

    @Override
    public void setRate(RateBean rateBean) {

    }

    @Override
    public void setUpRate(EmptyBean emptyBean) {

    }

    @Override
    public void setSettle(JieSuanBean jieSuanBean) {

    }

    @Override
    public void setUpSettle(EmptyBean emptyBean) {

    }

    public void showBindDialog(final String shopNo) {

        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.alert_dialog).create();
        Window window = dialog.getWindow();
        // The dialog is shown before its window is sized and given content, so the setContentView
        // call below replaces the layout the AlertDialog builds when shown.
        dialog.show();
        //这里设置居中
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 85% of the display width; for example, 1080 px gives 918.
        lp.width = (int)(display.getWidth() * 0.85); //设置宽度
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_bind);

        View ivScan = window.findViewById(R.id.iv);
        mEd = window.findViewById(R.id.ed);

        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText inside this AlertDialog bring up the
        // soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        mEd.setFocusableInTouchMode(true);
        mEd.requestFocus();
        // The keyboard request waits 100 ms, giving the newly shown dialog window time to take
        // focus before showSoftInput runs.
        mEd.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)mEd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEd, 0);
            }
        }, 100);

        View cancel = window.findViewById(R.id.tv_cancel);
        View confirm = window.findViewById(R.id.tv_confirm);


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only serial keeps the dialog open with a prompt. Otherwise
                // the bind request is sent, and the dialog closes before the result arrives in
                // setAddTerm.
                String sn = mEd.getText().toString().trim();
                if(sn.length() == 0) {
                    showTipMsg("请输入SN号");
                    return;
                }

                basePresenter.addTerm(sn,shopNo);
                dialog.dismiss();


            }
        });

        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.hideInput();
                // The scanner is started from the activity, so the result lands there rather than
                // here. It comes back through mActivity.mContents and a SizeMessage "SN" event.
                IntentIntegrator integrator = new IntentIntegrator(mActivity);
                integrator.initiateScan();
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it writes to mEd; only SizeMessage events whose message is
     * "SN" are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostEventBus(SizeMessage sizeMessage) {
        if("SN".equals(sizeMessage.getMessage())) {
            String contents = mActivity.mContents;
            if(contents != null &&  contents.toLowerCase().startsWith("http")) {
                // take the value after "serialno=" from a scanned URL
                int pos = contents.indexOf("serialno");
                if(pos > 0) {
                    String tmp = contents.substring(pos);
                    // substring(9) skips the 8 letters of "serialno" plus the next character. A
                    // scan starting with "http" and ending "?serialno=ABC123" leaves "ABC123".
                    // Anything after the serial is kept, the match is case-sensitive, and a URL
                    // without "serialno" goes into the field whole.
                    contents = tmp.substring(9);
                }
            }

            mEd.setText(contents);
        }
    }
    /**
     * State shared by showDialog2, its button listener and showJieSuanDialog. type picks the
     * yes-button behaviour, btntitle its label, and settleMerNo the merchant number later sent
     * with the chosen card.
     */
    PrivacyDialog privacyDialog1;
    int type = 0;
    String btntitle = "知道了";
    PrivacyJieSuanDialog jieSuanDialog;
    String settleMerNo = "";
    public void showDialog2(ErrResultBean bean) {

        // A unionMerNo of "10B" makes the dialog acknowledge-only (type 1); any other value offers
        // a settlement-card switch (type 0).
        if (bean.getUnionMerNo().equals("10B")){
            type = 1;
        }else {
            type = 0;//可切换
        }
        int status = bean.getStatus();
        settleMerNo = bean.getSettleMerNo();

        privacyDialog1=new PrivacyDialog(getContext());
		privacyDialog1.setTitle("查询原因");
		privacyDialog1.getVis(type, status);
        privacyDialog1.setMessage(bean.getMsg());

        if (type==1){
            btntitle="知道了";
        }else {
            btntitle="选择结算卡";

        }
        // With type 0, the yes button opens the card picker over this terminal's card list and
        // leaves this dialog open; with type 1 it just closes.
        privacyDialog1.setYesOnclickListener(btntitle, new PrivacyDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if (type==0){
                    showJieSuanDialog(bean.getTerminalCardList());
                }else {
                    privacyDialog1.dismiss();
                }
            }
        });
        privacyDialog1.setNoOnclickListener("关闭", new PrivacyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                privacyDialog1.dismiss();
            }
        });
        privacyDialog1.show();
    }
    /******选择结算卡*******/
    public void showJieSuanDialog(List<TerminalBean> list){
        jieSuanDialog=new PrivacyJieSuanDialog(getContext());
        jieSuanDialog.setTitle("选择结算卡");
        jieSuanDialog.getVis(0);
        jieSuanDialog.setMessage("");
        jieSuanDialog.setTerminalCardList(list);
        jieSuanDialog.setYesOnclickListener("提交", new PrivacyJieSuanDialog.onYesOnclickListener() {
			@Override
			public void onYesClick() {
                // If several cards are marked chosen, the loop keeps the last one's bank account.
                // If none is chosen, or the account is empty, a toast is shown and the picker
                // stays open.
                List<TerminalBean> bean = jieSuanDialog.getTerminalCardList();
                String cardCode="";
                for (int i=0;i<bean.size();i++){
                    if (bean.get(i).getIschoose()){
                        cardCode=bean.get(i).getBankAccount();
                    }
                }
                if (TextUtils.isEmpty(cardCode)){
                    ToastUtils.showTipMsg("请选择结算卡");
                }else {
                    // The result comes back through getSubmitCard, which shows the message and
                    // reloads the terminal list.
                    basePresenter.getSubmitCard(cardCode,settleMerNo);
                    jieSuanDialog.dismiss();
                }
			}
		});
        jieSuanDialog.setNoOnclickListener("关闭", new PrivacyJieSuanDialog.onNoOnclickListener() {
			@Override
			public void onNoClick() {
                jieSuanDialog.dismiss();
			}
		});
        jieSuanDialog.show();
    }

}
