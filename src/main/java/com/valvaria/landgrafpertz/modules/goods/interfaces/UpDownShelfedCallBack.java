/*
 * Single no-argument callback: implementers get no data and react only in call.
 */
package com.valvaria.landgrafpertz.modules.goods.interfaces;

public interface UpDownShelfedCallBack {
    void call();
}
