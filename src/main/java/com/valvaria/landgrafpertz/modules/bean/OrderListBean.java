/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.valvaria.landgrafpertz.modules.bean;

public class OrderListBean {
}
