/*
 * Single-method callback that hands its implementer a state parameter string and a name.
 */
package com.valvaria.landgrafpertz.modules.goods.interfaces;

public interface GoodStateFilterCallBack {
    void stateParameter(String parameter, String name);
}
