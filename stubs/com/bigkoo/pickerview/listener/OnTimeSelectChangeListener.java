// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView): only what this app calls.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Gets the date each time a column of the picker changes.
 */
public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
