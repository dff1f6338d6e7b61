/*
 * Single-method callback that receives an order state string and a tab index.
 */
package com.valvaria.landgrafpertz.modules.order;

/**
 * 首页订单快捷入口：由承载首页的界面实现，切换到订单页并选中对应状态的标签
 */
public interface OrderStateSwitchCallBack {

    void onSelectState(String state, int tabIndex);
}
