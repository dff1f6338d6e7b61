/*
 * Fixed set of three constants: ADD, UPDATE and DETIALDS.
 */
package com.valvaria.landgrafpertz.modules.goods.enums;

public enum GoodsPageType {
    ADD,UPDATE,DETIALDS
}
