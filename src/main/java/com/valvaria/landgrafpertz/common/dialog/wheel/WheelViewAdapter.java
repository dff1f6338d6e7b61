/*
 * Contract for feeding a wheel: item count, a view for each index, a view for empty slots, and
 * registration of data-change observers.
 */
package com.valvaria.landgrafpertz.common.dialog.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

    View getEmptyItem(View convertView, ViewGroup parent);


    View getItem(int index, View convertView, ViewGroup parent);


    int getItemsCount();


    void registerDataSetObserver(DataSetObserver observer);


    void unregisterDataSetObserver(DataSetObserver observer);
}
