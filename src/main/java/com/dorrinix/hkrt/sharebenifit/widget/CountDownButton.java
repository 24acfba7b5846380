package com.dorrinix.hkrt.sharebenifit.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * SMS code button: start() disables it and counts down from 60s, then it shows its text again
 * and can be clicked.
 */
public class CountDownButton extends AppCompatTextView {

    private static final long TOTAL_MILLIS = 60 * 1000L;

    private CountDownTimer mTimer;
    private CharSequence mText;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the countdown; the button stays disabled until it ends or is cancelled.
     */
    public void start() {
        // A restart cancels the running timer but keeps mText from the first start, because
        // getText() now holds a countdown such as "42s".
        if (mTimer != null) {
            mTimer.cancel();
        } else {
            mText = getText();
        }
        setEnabled(false);
        mTimer = new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so the first tick reads "60s" and not "59s": 59,990 ms left gives
                // (59990 + 999) / 1000 = 60.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        mTimer.start();
    }

    /**
     * Stops a running countdown and makes the button clickable again.
     */
    public void cancel() {
        // Without a running timer there is nothing to restore, and mText may never have been read.
        if (mTimer != null) {
            mTimer.cancel();
            reset();
        }
    }

    /**
     * True when no countdown is running.
     */
    public boolean isFinish() {
        return mTimer == null;
    }

    private void reset() {
        // A null mTimer is what isFinish() reports as no countdown running.
        mTimer = null;
        setText(mText);
        setEnabled(true);
    }
}
