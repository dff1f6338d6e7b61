/*
 * Callback contract through which an edit-image message string is delivered.
 */
package com.solderel.epc.interfaces;

public interface EPCParameterCallBack {
    void editImageCallBack(String message);
}
