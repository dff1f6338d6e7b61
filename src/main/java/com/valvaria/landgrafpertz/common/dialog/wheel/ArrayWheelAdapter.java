package com.valvaria.landgrafpertz.common.dialog.wheel;

import android.content.Context;

import com.valvaria.landgrafpertz.common.dialog.bean.AreaIds;

import java.util.List;

/**
 * The simple Array wheel adapter
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	
	// items
	private List<AreaIds> items;
	
	/**
	 * Constructor
	 * @param context the current context
	 * @param items the items
	 */
	public ArrayWheelAdapter(Context context, List<AreaIds> items) {
		super(context);
		
		this.items = items;
	}

	/**
	 * Returns null for any index outside 0 to size minus one instead of throwing.
	 */
	@Override
	public CharSequence getItemText(int index) {
		if (index >= 0 && index < items.size()) {
			AreaIds item = items.get(index);
			// If the name is already a CharSequence it is returned as is; otherwise its toString
			// is used.
			if (item.getName() instanceof CharSequence) {
				return item.getName();
			}
			return item.getName().toString();
		}
		return null;
	}
	
	/**
	 * Throws if the list passed to the constructor was null.
	 */
	@Override
	public int getItemsCount() {
		return items.size();
	}
}
