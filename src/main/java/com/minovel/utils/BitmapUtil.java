package com.minovel.utils;

/**
 * The same picture helpers as the VIN module's (decode scaled down, save as JPEG).
 */
public class BitmapUtil extends com.solderel.vin.utils.BitmapUtil {
}
