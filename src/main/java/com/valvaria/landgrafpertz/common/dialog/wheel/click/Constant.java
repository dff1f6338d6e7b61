/*
 * Shared int constants F0 to F4, holding the values 0 through 4.
 */
package com.valvaria.landgrafpertz.common.dialog.wheel.click;

public interface Constant {
    int F0 = 0;
    int F1 = 1;
    int F2 = 2;
    int F3 = 3;
    int F4 = 4;
}
