/*
 * Declares no fields, so each parsed log entry carries no data.
 */
package com.valvaria.landgrafpertz.modules.order.bean;

public class LogsBean {
}
