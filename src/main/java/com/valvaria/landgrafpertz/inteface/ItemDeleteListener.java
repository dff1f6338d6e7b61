package com.valvaria.landgrafpertz.inteface;

/**
 * A row removed from a list: its position and its item.
 */
public interface ItemDeleteListener<T> {
    void onDelete(int position, T item);
}
