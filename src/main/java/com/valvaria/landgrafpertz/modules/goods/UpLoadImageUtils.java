/*
 * Uploads an image file as a multipart form part and reports the outcome through an
 * UploadImageCallBack. If no file exists at the path, no request is sent and the callback is never
 * called. Otherwise the call is enqueued asynchronously, and its response is reduced to either
 * onSuccess with the attachment id and url, or onFailure.
 */
package com.valvaria.landgrafpertz.modules.goods;

import com.valvaria.landgrafpertz.common.Bean.UpLoadImageBean;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpLoadImageUtils {
    /**
     * 上传图片
     * @param path
     * @param callBack
     */
    public static void uploadImage(String path, final UploadImageCallBack callBack) {
        File file = new File(path);
        // A missing file returns silently, so callers get neither onSuccess nor onFailure.
        if (file.exists()) {
            //创建RequestBody，用以封装File
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //MultipartBody.Part 和后端约定好Key，这里的file就是后台上传图片的key，用于获取图片数据流
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            //执行请求
            Call<UpLoadImageBean> uploadCall = RetrofitHelper.getBaseApis().uploadImage(body);
            uploadCall.enqueue(new Callback<UpLoadImageBean>() {
                @Override
                public void onResponse(Call<UpLoadImageBean> call, Response<UpLoadImageBean> response) {
                    UpLoadImageBean upLoadImageBean = response.body();
                    // Success needs a non-null body whose state is exactly "SUCCESS". A null body,
                    // for example from an error response, or any other state goes to onFailure.
                    String state = upLoadImageBean != null ? upLoadImageBean.getState() : null;
                    if (response.body() != null && "SUCCESS".equals(state)) {
                        String url = upLoadImageBean.getUrl();
                        int attachId = upLoadImageBean.getAttachId();
                        if (call != null) {
                            // The int id becomes a string, for example 42 becomes "42".
                            callBack.onSuccess(attachId + "", url);
                        }
                    } else {
                        if (call != null) {
                            callBack.onFailure();
                        }
                    }
                }
                @Override
                public void onFailure(Call<UpLoadImageBean> call, Throwable t) {
                    // Transport errors are printed and reported as a plain failure, with no
                    // details passed to the caller.
                    t.printStackTrace();
                    if (call != null) {
                        callBack.onFailure();
                    }
                }
            });
        }
    }
}
