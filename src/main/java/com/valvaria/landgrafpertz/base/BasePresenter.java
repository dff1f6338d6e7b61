/*
 * Presenter contract: attach a BaseView-typed view, later detach it.
 */
package com.valvaria.landgrafpertz.base;

public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
