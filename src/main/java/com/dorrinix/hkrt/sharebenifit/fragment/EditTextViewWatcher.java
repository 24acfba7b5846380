/*
 * Limits an EditText to two digits after a decimal point by saving the text before each edit and
 * putting it back when an edit leaves exactly three.
 */
package com.dorrinix.hkrt.sharebenifit.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

class EditTextViewWatcher implements TextWatcher {
    private EditText editText;
    private String discountStr;
    public EditTextViewWatcher(EditText editText) {
        this.editText = editText;
        discountStr = editText.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Saved before every edit; this is the value restored when a third decimal digit appears.
        discountStr = charSequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String textStr = charSequence.toString().trim();
        if (!TextUtils.isEmpty(textStr)) {
            Double maxDiscoutRate = 0.0;
            if (textStr.contains(".")) {
                String[] split = textStr.split("\\.");
                if (split.length > 1) {
                    String integer = split[1];
                    // A third decimal digit reverts the text to its previous value
                    if (!TextUtils.isEmpty(integer) && integer.length() == 3) {
                        // Example: "12.34" becomes "12.345", split gives "345", so "12.34" is
                        // restored; setText re-enters this watcher, but the restored fraction has
                        // two digits, so nothing more happens.
                        editText.setText(discountStr);
                        try {
                            String edtText = editText.getText().toString()
                                    .trim();
                            // Moves the cursor to the end of the restored text; any exception from
                            // this is printed and ignored.
                            editText.setSelection(edtText.length());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
