/*
 * Stands in for the iFlytek speech SDK's HTTP transfer callback (no registry serves the SDK); the
 * members are those HttpDownloadThread calls.
 */
package com.iflytek.thirdparty;

interface OnHttpTransListener {

    /** A non-zero answer aborts the transfer and becomes its error code. */
    int onStart(long contentLength, String mimeType, String url, String etag,
                String contentDisposition, String contentLocation);

    /** A non-zero answer aborts the transfer and becomes its error code. */
    int onData(byte[] buffer, int length);

    void onFinish();

    void onError(int code);

    void onCancel();
}
