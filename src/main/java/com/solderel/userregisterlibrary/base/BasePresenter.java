package com.solderel.userregisterlibrary.base;

/**
 * MVP 中的 Presenter：绑定和解绑 View
 */
public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
