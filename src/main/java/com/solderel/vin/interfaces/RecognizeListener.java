/*
 * Callback pair through which recognition reports a VIN or a failure message.
 */
package com.solderel.vin.interfaces;

public interface RecognizeListener {

    void onSuccess(String vin);

    void onFail(String msg);
}
