/*
 * Stands in for the iFlytek speech SDK's init callback (no registry serves the SDK).
 */
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
