/*
 * Callback contract for reacting to a back-button click.
 */
package com.valvaria.landgrafpertz.modules.enquiry.interfaces;

public interface OnBackClickListener {
    void onBackClick();
}
