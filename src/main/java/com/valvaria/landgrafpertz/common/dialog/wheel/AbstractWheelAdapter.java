/*
 * Base for wheel adapters: wheels register DataSetObserver objects here, and subclasses call
 * notifyDataChangedEvent after changing their data so that each observer hears of it.
 */
package com.valvaria.landgrafpertz.common.dialog.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the wheels that show an adapter's items, so that they redraw when the data changes.
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {

    /**
     * Created on the first registration; until then it is null, which both unregister and notify
     * treat as having no observers.
     */
    private List<DataSetObserver> datasetObservers;

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // The default returns null; WheelView then puts a blank View in slots outside the data.
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (datasetObservers == null) {
            datasetObservers = new LinkedList<DataSetObserver>();
        }
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }

    protected void notifyDataChangedEvent() {
        if (datasetObservers != null) {
            // Observers are called in registration order; a WheelView's observer rebuilds its
            // rows.
            for (DataSetObserver observer : datasetObservers) {
                observer.onChanged();
            }
        }
    }
}
