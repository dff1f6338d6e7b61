package com.valvaria.landgrafpertz.common.dialog.wheel;

/**
 * Wheel adapter.
 */
public interface WheelAdapter {

    /**
     * 获得滑轮的Item大小
     */
    int getItemsCount();

    /**
     * 根据index获取Item的数据
     */
    String getItem(int index);

    /**
     * 最长字符串的长度
     */
    int getMaximumLength();
}
