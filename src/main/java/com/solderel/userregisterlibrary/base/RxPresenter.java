/*
 * Presenter base that holds the attached view and lazily builds a CompositeDisposable for the
 * subscriptions passed to addSubscribe. detachView disposes all of them and clears mView.
 */
package com.solderel.userregisterlibrary.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 收集请求的订阅，View 解绑时一起取消
 */
public abstract class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    private CompositeDisposable mCompositeDisposable;

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            // Set back to null so that an addSubscribe after reattaching builds a new container,
            // because a disposed CompositeDisposable disposes anything added to it.
            mCompositeDisposable = null;
        }
        this.mView = null;
    }
}
