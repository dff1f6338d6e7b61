package com.valvaria.landgrafpertz.base;

/**
 * UI ：Activity Fragment 通用接口
 */
public interface BaseView {
    /**
     * 展示加载动画
     */
    void stateLoading();

    /**
     * 隐藏加载动画
     */
    void stateMain();

    /**
     * 展示错误界面
     */
    void stateError();

    /**
     * 展示空数据界面
     */
    void stateEmpty();

    /**
     * 展示错误信息
     */
    void showErrorMsg(String msg);

    /**
     * 使用夜间模式
     */
    void useNightMode(boolean isNight);
}
