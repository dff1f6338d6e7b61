/*
 * Marker class with no fields; its type alone is the message.
 */
package com.valvaria.landgrafpertz.common.event;

public class GoodsDetialsActivity2FinishEvent {
}
