/*
 * Hooks into SimpleActivity's onViewCreated so that subclasses can already use mPresenter inside
 * initEventAndData. createPresenter may return null, in which case attaching and detaching are
 * both skipped.
 */
package com.solderel.userregisterlibrary.base;

/**
 * 带 Presenter 的页面基类：Presenter 在 initEventAndData 之前创建并绑定，页面销毁时解绑。
 */
public abstract class BaseMVPActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    protected T mPresenter;

    protected abstract T createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onViewCreated() {
        super.onViewCreated();
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
