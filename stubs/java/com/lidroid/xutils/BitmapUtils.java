/*
 * Stands in for xUtils 2's image loader (no registry serves xUtils 2). It fetches the image with
 * the same OkHttp client as HttpUtils (so the server setting is honoured), decodes it (scaled
 * down to about the view's size unless the original is asked for), keeps it in a small memory
 * cache and shows it on the main thread, if the view still waits for that URL; an empty URL, a
 * failed fetch or an undecodable image shows the config's load-failed drawable.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class BitmapUtils {
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /** The URL each view waits for; touched on the main thread only. */
    private static final Map<ImageView, String> PENDING = new WeakHashMap<ImageView, String>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BitmapUtils(Context context) {
    }

    public void display(final ImageView imageView, final String url, final BitmapDisplayConfig config) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            PENDING.remove(imageView);
            imageView.setImageDrawable(config.getLoadFailedDrawable());
            return;
        }
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            PENDING.remove(imageView);
            imageView.setImageBitmap(cached);
            return;
        }
        PENDING.put(imageView, url);
        imageView.setImageDrawable(null);
        final int width = config.isShowOriginal() ? 0 : imageView.getWidth();
        final int height = config.isShowOriginal() ? 0 : imageView.getHeight();
        HttpUtils.client().newCall(new Request.Builder().url(parsed).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                show(imageView, url, null, config);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] bytes;
                try (ResponseBody body = response.body()) {
                    bytes = response.isSuccessful() && body != null ? body.bytes() : null;
                }
                Bitmap bitmap = bytes == null ? null : decode(bytes, width, height);
                if (bitmap != null) {
                    CACHE.put(url, bitmap);
                }
                show(imageView, url, bitmap, config);
            }
        });
    }

    private void show(final ImageView imageView, final String url, final Bitmap bitmap,
                      final BitmapDisplayConfig config) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!url.equals(PENDING.get(imageView))) {
                    return;
                }
                PENDING.remove(imageView);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    imageView.setImageDrawable(config.getLoadFailedDrawable());
                }
            }
        });
    }

    /** Decodes at the largest power-of-two reduction still at least the size given (0: full). */
    private static Bitmap decode(byte[] bytes, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
