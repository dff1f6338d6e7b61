/*
 * Single-method callback that hands its implementer a classification parameter string and a name.
 */
package com.valvaria.landgrafpertz.modules.goods.interfaces;

public interface ClassfiyFilterCallBack {
    void classfiyParameter(String parameter,String name);
}
