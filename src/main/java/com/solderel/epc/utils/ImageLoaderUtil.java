/*
 * Loads pictures into image views with Glide and builds EPC picture addresses from a picture path
 * and a token.
 */
package com.solderel.epc.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solderel.epc.R;

/**
 * Loads the EPC pictures with Glide.
 */
public class ImageLoaderUtil {
    /**
     * 数据平台EPC图片地址
     */
    private static final String EPC_PIC_URL = "http://api.parts.example/interface/timer/pic/epc.do";

    public static void load(Context context, ImageView imageView, String url) {
        // The default image stands in both while loading and on error; ALL keeps both the source
        // and the resized result in the disk cache.
        Glide.with(context).load(url)
                .placeholder(R.mipmap.defult_img)
                .error(R.mipmap.defult_img)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 根据图片路径拼接图片地址
     */
    public static String getUrlByPath(String picPath, String token) {
        // Example: path a.png and token t give EPC_PIC_URL followed by
        // ?pic_path=a.png&access_token=t; both values are appended as given.
        return EPC_PIC_URL + "?pic_path=" + picPath + "&access_token=" + token;
    }
}
