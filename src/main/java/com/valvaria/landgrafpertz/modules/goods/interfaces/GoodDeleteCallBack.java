/*
 * Single no-argument callback: implementers react in call and receive no data.
 */
package com.valvaria.landgrafpertz.modules.goods.interfaces;

public interface GoodDeleteCallBack {
    void call();
}
