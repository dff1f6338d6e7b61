package com.valvaria.landgrafpertz.inteface;

import android.view.View;

/**
 * A tapped list row: its view, its position and its item.
 */
public interface ItemClickListener<T> {
    void onClick(View v, int position, T bean);
}
