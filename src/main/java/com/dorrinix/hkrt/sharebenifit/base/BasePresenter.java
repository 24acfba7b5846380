/*
 * Contract for presenters that hold a view of type T: attachView binds it and detachView releases
 * it.
 */
package com.dorrinix.hkrt.sharebenifit.base;

public interface BasePresenter<T extends BaseView> {
    /**
     * presenter与view进行绑定
     * @param view
     */
    void attachView(T view);

    /**
     * 取消bind，防止内存泄漏
     */
    void detachView();
}
