package com.dorrinix.hkrt.sharebenifit.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the presenters: holds the attached view and the subscriptions, which are disposed of
 * when the view detaches.
 */
public class BaseMvpPresenter<T extends BaseView> implements BasePresenter<T> {
    protected T baseView;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected void addSubscribe(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void attachView(T view) {
        // Replaces any view attached before.
        this.baseView = view;
    }

    @Override
    public void detachView() {
        this.baseView = null;
        // clear() rather than dispose(): the container still accepts subscriptions after the view
        // attaches again.
        compositeDisposable.clear();
    }
}
