package com.dorrinix.hkrt.sharebenifit.doubledatepicker;

/**
 * Wheel scrolled listener interface. <br>
 * The onScrollingStarted() method is called when the wheel view is scrolled. <br>
 * The onScrollingFinished() method is called when scrolling is finished.
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling is started
	 * @param wheel
	 *            the wheel view
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * Callback method to be invoked when scrolling is finished
	 * @param wheel
	 *            the wheel view
	 */
	void onScrollingFinished(WheelView wheel);
}
