package com.valvaria.landgrafpertz.common.utils;

/**
 * A row picked in ActionDialogUtils' action sheet: its label and its code.
 */
public interface SheetItemClickListener {
    void onClick(String name, String type);
}
