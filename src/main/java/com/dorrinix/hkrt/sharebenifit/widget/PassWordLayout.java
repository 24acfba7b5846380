/*
 * Acts as its own text editor for a 6-digit PIN. onCheckIsTextEditor and onCreateInputConnection
 * let the soft keyboard attach to the layout. Digits arrive either through the connection's
 * commitText or as key events in onKeyDown. Both paths feed addDigit and deleteDigit, which keep
 * mPwd between 0 and 6 characters. changed() then redraws one dot per digit across the six boxes
 * and notifies the listener. A touch release or showKey focuses the view and opens the keyboard.
 */
package com.dorrinix.hkrt.sharebenifit.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes for a 6-digit payment password typed on the soft number keyboard; each digit shows as
 * a dot, and the listener hears every change.
 */
public class PassWordLayout extends LinearLayout {

    private static final int LENGTH = 6;

    /**
     * The only copy of the digits; the boxes show dots, never the digits themselves.
     */
    private final StringBuilder mPwd = new StringBuilder();
    private final TextView[] mBoxes = new TextView[LENGTH];
    private pwdChangeListener mListener;

    /**
     * Told when the password changes, becomes empty again, or reaches 6 digits.
     */
    public interface pwdChangeListener {
        void onChange(String pwd);

        void onNull();

        void onFinished(String pwd);
    }

    public PassWordLayout(Context context) {
        this(context, null);
    }

    public PassWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Focusable in touch mode so that requestFocus in showKey succeeds and the keyboard has a
        // view to serve.
        setFocusable(true);
        setFocusableInTouchMode(true);
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            GradientDrawable border = new GradientDrawable();
            border.setColor(0xFFFFFFFF);
            // The stroke is at least 1px: at density 0.75 the cast gives 0, so max raises it to 1.
            border.setStroke(Math.max(1, (int) density), 0xFFCCCCCC);
            box.setBackground(border);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(0xFF333333);
            box.setTextSize(20);
            // Width 0 with weight 1 shares the layout's width equally among the six boxes.
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (i > 0) {
                // Each box after the first overlaps the previous one by one stroke width, so
                // neighbouring borders merge into a single line instead of a double one.
                lp.leftMargin = -Math.max(1, (int) density);
            }
            addView(box, lp);
            mBoxes[i] = box;
        }
    }

    public void setPwdChangeListener(pwdChangeListener listener) {
        mListener = listener;
    }

    /**
     * The digits entered so far.
     */
    public String getPassString() {
        return mPwd.toString();
    }

    /**
     * Clears all digits.
     */
    public void removeAllPwd() {
        // Goes straight to refresh rather than changed, so clearing does not notify the listener.
        mPwd.setLength(0);
        refresh();
    }

    /**
     * Focuses the boxes and opens the soft keyboard.
     */
    public void showKey() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the soft keyboard.
     */
    public void noKey() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event returns true, which keeps the gesture with this view so ACTION_UP arrives;
        // the keyboard opens on release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showKey();
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks the keyboard for numeric password input with a Done action.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // Typed digits and deletes from the keyboard arrive here or as key events in onKeyDown.
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // Non-digit characters are dropped and each digit is added in turn; for example,
                // "12a3" adds 1, 2 and 3. addDigit ignores any digit past the sixth.
                for (int i = 0; i < text.length(); i++) {
                    if (Character.isDigit(text.charAt(i))) {
                        addDigit(text.charAt(i));
                    }
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Removes exactly one digit, whatever lengths are requested.
                deleteDigit();
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // The digit key codes run in order, so the offset from KEYCODE_0 is the digit:
            // KEYCODE_7 gives '0' + 7, which is '7'.
            addDigit((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteDigit();
            return true;
        }
        // Other keys, such as back, fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    private void addDigit(char digit) {
        // A seventh digit is dropped without any notification.
        if (mPwd.length() < LENGTH) {
            mPwd.append(digit);
            changed();
        }
    }

    private void deleteDigit() {
        if (mPwd.length() > 0) {
            mPwd.deleteCharAt(mPwd.length() - 1);
            changed();
        }
    }

    private void changed() {
        // The boxes are redrawn even when no listener is set. The listener gets onChange for every
        // change, followed by onNull when the last digit was removed or onFinished when the sixth
        // was added.
        refresh();
        if (mListener == null) {
            return;
        }
        String pwd = mPwd.toString();
        mListener.onChange(pwd);
        if (pwd.isEmpty()) {
            mListener.onNull();
        } else if (pwd.length() == LENGTH) {
            mListener.onFinished(pwd);
        }
    }

    private void refresh() {
        for (int i = 0; i < LENGTH; i++) {
            // Box i shows a dot when more than i digits are entered: with 2 digits, boxes 0 and 1
            // show dots and boxes 2 to 5 stay empty.
            mBoxes[i].setText(i < mPwd.length() ? "●" : "");
        }
    }
}
