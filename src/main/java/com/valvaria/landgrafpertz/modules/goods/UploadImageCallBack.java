/*
 * Receives the result of an image upload: the id and url, or a failure.
 */
package com.valvaria.landgrafpertz.modules.goods;

/**
 * 上传图片的回调接口
 */

public interface UploadImageCallBack {

    void onSuccess(String attachId, String imgUrl);

    void onFailure();

}
