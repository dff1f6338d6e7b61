package com.solderel.epc.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.valvaria.landgrafpertz.common.retrofit.ServerSetting;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Glide fetches the pictures (car models, EPC pictures) through OkHttp, so that the app's server
 * setting (ServerSetting) applies to them as to the API calls. Declared in the manifest.
 */
public class EpcGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        OkHttpClient client = ServerSetting.apply(new OkHttpClient.Builder()).build();
        glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
