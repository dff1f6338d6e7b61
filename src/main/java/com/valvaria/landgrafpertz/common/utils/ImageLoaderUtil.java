package com.valvaria.landgrafpertz.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valvaria.landgrafpertz.R;

/**
 * Loads pictures into ImageViews with Glide, and turns the ids of uploaded pictures into their
 * download addresses on the file server.
 */
public class ImageLoaderUtil {

    private static final String TAG = "ImageLoaderUtil";

    // 文件服务器的下载地址
    private static final String DOWNLOAD_URL = "http://files.example/uplus//fileController.do?method=download&attachId=";

    // 加载图片，加载中和失败时显示占位图
    public static void load(Context context, ImageView imageView, String url, int placeholderResId) {
        Glide.with(context).load(url).placeholder(placeholderResId).error(placeholderResId)
                .crossFade().into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        load(context, imageView, url, R.drawable.ease_default_image);
    }

    // 上传图片的id -> 图片地址
    public static String getReportURL(String pictureId) {
        return DOWNLOAD_URL + pictureId;
    }

    // 品牌图片的id -> 图片地址
    public static String getURL(String picId) {
        return DOWNLOAD_URL + picId;
    }
}
