/*
 * Shows a modal prompt with a title, a message, an optional hint line and confirm/cancel buttons
 * whose labels and callbacks the caller supplies. The setters and getVis only store values;
 * onCreate copies them into the views when the dialog is first created, so they must be called
 * before the first show(). The type and status ints pick which parts are visible and whether the
 * dialog can be cancelled. Type 3 also locks the confirm button behind a countdown.
 */
package com.dorrinix.hkrt.sharebenifit.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrinix.hkrt.sharebenifit.R;

public class PrivacyDialog extends Dialog {
    /**
     * Texts wait here until initData runs; a null field leaves the layout's own text in place.
     */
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
     * Type 0 shows the cancel area and keeps the dialog cancellable. Any other value hides that
     * area and blocks cancelling. Type 3 also starts the confirm countdown.
     */
    int type=0;
    /**
     * Read only when type is not 0: a nonzero status shows the hint line, and 0 hides it.
     */
    int status=0;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public PrivacyDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * A null label keeps any earlier one, but the listener is always replaced, so passing null
     * makes the cancel button do nothing.
     */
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

    /**
     * Only takes effect if called before the dialog is created, since initView and initData read
     * these values once in onCreate.
     */
    public void getVis(int type,int status){
        this.type=type;
        this.status=status;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.privacy_dialog);
        // Outside taps never dismiss; the back key still cancels unless initView turns that off
        // for a nonzero type.
        setCanceledOnTouchOutside(false);
        // initView must run first because initData and initEvent use the view fields it assigns.
        initView();
        initData();
        initEvent();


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
        if (messageStr != null) {
            messageTv.setText(messageStr);
            // Lets any link spans in the message text react to taps, which plain TextView handling
            // would ignore.
            messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (yesStr != null) {
            // The countdown applies only when a confirm label was given, because the whole branch
            // sits inside the yesStr check.
            if(type==3){
                // Runs for 6000 ms, ticking every 1000 ms. The button stays disabled and grey
                // during the ticks, then is re-enabled in blue with its plain label.
                timer=new CountDownTimer(6000,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        yes.setEnabled(false);
                        // Integer division truncates: a tick at 5999 ms left shows "(5s)", and one
                        // at 999 ms shows "(0s)".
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

    private void initView() {
        quxiao = findViewById(R.id.quxiao);
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        text_tishi = findViewById(R.id.text_tishi);
        if(type==0){
            quxiao.setVisibility(View.VISIBLE);
            text_tishi.setVisibility(View.GONE);
        }else{
            quxiao.setVisibility(View.GONE);
            if(status!=0){
                text_tishi.setVisibility(View.VISIBLE);
            }else {
                text_tishi.setVisibility(View.GONE);
            }
            // Turns off back-key cancelling, so only the buttons' callbacks or the close icon can
            // end the dialog.
            setCancelable(false);
        }
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        text_clone=findViewById(R.id.text_clone);
        text_clone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog directly without calling the cancel listener, whatever the
                // type.
                dismiss();
            }
        });

    }

    public void setTiShiMessage(String message) {
        tishimessage = message;
    }

    /**
     * This is an overload of Dialog.setTitle, so a String argument picks it. It only stores text
     * for the layout's title view and does not set the window title.
     */
    public void setTitle(String title) {
        titleStr = title;
    }

    public void setMessage(String message) {
        messageStr = message;
    }


}
