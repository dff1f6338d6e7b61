/*
 * Callback that delivers three AreaIds values at once: province, city and area.
 */
package com.valvaria.landgrafpertz.common.dialog.wheel.click;

import com.valvaria.landgrafpertz.common.dialog.bean.AreaIds;

public interface AreaListener {
    void area(AreaIds province, AreaIds city, AreaIds area);
}
