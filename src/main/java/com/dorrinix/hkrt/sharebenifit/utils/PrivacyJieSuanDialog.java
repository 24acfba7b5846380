/*
 * Shows the same kind of confirm/cancel prompt as the privacy dialog, plus a vertical list of bank
 * cards from which the user picks exactly one. The caller hands in the TerminalBean list before
 * the first show(). onCreate builds the views, fills in the texts, wires the buttons and then
 * binds the list. Tapping a card rewrites the ischoose flags in that same list. The caller can
 * read those flags through getTerminalCardList, for example from the confirm callback.
 */
package com.dorrinix.hkrt.sharebenifit.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrinix.hkrt.sharebenifit.R;
import com.dorrinix.hkrt.sharebenifit.bean.TerminalBean;

import java.util.List;

public class PrivacyJieSuanDialog extends Dialog {
    RecyclerView recy_view;
    /**
     * Kept so initRecy can build the LinearLayoutManager.
     */
    private Context mcontext;
    private String titleStr, messageStr, yesStr, noStr, tishimessage;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;
    private Button yes, no;
    private TextView titleTv;
    private TextView messageTv, text_tishi;
    private LinearLayout quxiao;
    ImageView text_clone;
    CountDownTimer timer;
    /**
     * 0 shows the cancel area and keeps the dialog cancellable. Any other value hides that area,
     * always shows the hint and blocks cancelling. 3 also starts the confirm countdown.
     */
    int type=0;


    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public PrivacyJieSuanDialog(Context context) {
        super(context, R.style.MyDialog);
        mcontext=context;
    }
    /**
     * Must be called before the first show(), since initView and initData read type only in
     * onCreate.
     */
    public void getVis(int type){
        this.type=type;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.privacy_dialog2);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
        // initRecy comes last because it needs recy_view from initView, and it reads
        // terminalCardList as it stands at creation time.
        initRecy();

    }
    /**
     * Reassigned on every row bind, so it ends up holding whichever row was bound most recently.
     */
    RelativeLayout myRela;
    private BaseQuickAdapter mAdapter;
    public void initRecy() {
        recy_view.setLayoutManager(new LinearLayoutManager(mcontext, LinearLayoutManager.VERTICAL, false));
        // The adapter is given the list reference itself, so selection changes made to these beans
        // show up at the next rebind.
        mAdapter = new BaseQuickAdapter<TerminalBean, BaseViewHolder>(R.layout.item_jiesuan, terminalCardList) {
            @Override
            protected void convert(BaseViewHolder helper, TerminalBean item) {
                helper.setText(R.id.tv, item.getBankName());
                helper.setText(R.id.text3, item.getBankAccount());
                ImageView image_bag=helper.getView(R.id.image_bag);
                ImageView image_bag2=helper.getView(R.id.image_bag2);
                myRela=helper.getView(R.id.myRela);
                // The ischoose flag picks the card background and which one of the two icons is
                // visible.
                if(item.getIschoose()){
                    myRela.setBackgroundResource(R.mipmap.card_yes1);
                    image_bag.setVisibility(View.VISIBLE);
                    image_bag2.setVisibility(View.GONE);
                }else {
                    myRela.setBackgroundResource(R.mipmap.care_no1);
                    image_bag.setVisibility(View.GONE);
                    image_bag2.setVisibility(View.VISIBLE);
                }
            }
        };
        recy_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: with three cards, tapping position 1 leaves the flags false,
                // true, false.
                for(int i=0;i<terminalCardList.size();i++){
                    if(i==position){
                        terminalCardList.get(i).setIschoose(true);
                    }else {
                        terminalCardList.get(i).setIschoose(false);
                    }
                }
                // Rebinds every row so the previously chosen card also drops its selected look.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initEvent() {
        //确定按钮点击事件
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }


    private void initData() {
        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        if (tishimessage != null) {
            text_tishi.setText(tishimessage);
        }
        // Unlike the privacy dialog, no link movement method is set, so links in this message are
        // not tappable.
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        if (yesStr != null) {
            if(type==3){
                // Same 6-second lock as the privacy dialog. The button stays disabled with a grey
                // "(Ns)" suffix, then turns blue and enabled with its plain label.
                timer=new CountDownTimer(6000,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        yes.setEnabled(false);
                        // Integer division truncates the seconds, so 4999 ms left shows "(4s)".
                        yes.setText(yesStr+"("+millisUntilFinished/1000+"s)");
                        yes.setTextColor(Color.parseColor("#7D7D7D"));
                    }

                    @Override
                    public void onFinish() {
                        yes.setEnabled(true);
                        yes.setText(yesStr);
                        yes.setTextColor(Color.parseColor("#38ADFF"));
                    }
                }.start();
            }else {
                yes.setText(yesStr);
            }
        }
        if (noStr != null) {
            no.setText(noStr);
        }
    }

    /**
     * Shared with the caller and the adapter. Card taps write selection flags straight into these
     * beans.
     */
    private List<TerminalBean> terminalCardList;

    private void initView() {
        quxiao = findViewById(R.id.quxiao);
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        text_tishi = findViewById(R.id.text_tishi);
        recy_view=findViewById(R.id.recy_view);
        // There is no status check here: any nonzero type shows the hint line.
        if(type==0){
            quxiao.setVisibility(View.VISIBLE);
            text_tishi.setVisibility(View.GONE);
        }else{
                quxiao.setVisibility(View.GONE);
                text_tishi.setVisibility(View.VISIBLE);
            // Back-key cancelling is off, so the dialog ends only through the buttons' callbacks
            // or the close icon.
            setCancelable(false);
        }
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        text_clone=findViewById(R.id.text_clone);
        text_clone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without calling the cancel listener.
                dismiss();
            }
        });

    }

    public void setTiShiMessage(String message) {
        tishimessage = message;
    }

    public void setTitle(String title) {
        titleStr = title;
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    /**
     * Returns the same list the adapter shows, with ischoose reflecting the user's latest tap.
     */
    public List<TerminalBean> getTerminalCardList() {
        return terminalCardList;
    }

    /**
     * Set this before the first show(). The adapter is built in onCreate from whichever list is
     * held at that moment.
     */
    public void setTerminalCardList(List<TerminalBean> terminalCardList) {
        this.terminalCardList = terminalCardList;
    }
}
