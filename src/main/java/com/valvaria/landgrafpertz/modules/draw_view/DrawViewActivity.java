/*
 * Loads an image from the URL passed in the launch intent, scales it to the DrawView's size and
 * shows it as the drawing background, with drawing history off until edit mode starts. The toolbar
 * buttons switch between view mode (edit, full image) and edit mode (cancel, save, send). Saving
 * captures the drawing as a JPEG in the uqionline folder on external storage, adds it to the media
 * store and uploads it. A successful upload replaces imgUrl and imgId. Sending captures the
 * drawing and opens a Umeng share board. The toolbar navigation returns the current id and URL
 * plus the id received at launch as the activity result.
 */
package com.valvaria.landgrafpertz.modules.draw_view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.byox.drawview.enums.BackgroundScale;
import com.byox.drawview.enums.BackgroundType;
import com.byox.drawview.enums.DrawingCapture;
import com.byox.drawview.utils.BitmapUtils;
import com.byox.drawview.views.DrawView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.solderel.epc.bean.BeanChatImage;
import com.solderel.epc.navigate.Navigate;
import com.valvaria.landgrafpertz.R;
import com.valvaria.landgrafpertz.base.BaseActivity;
import com.valvaria.landgrafpertz.common.retrofit.RetrofitHelper;
import com.valvaria.landgrafpertz.common.utils.BitmapUtil;
import com.valvaria.landgrafpertz.common.utils.Constant;
import com.valvaria.landgrafpertz.common.utils.SpUtil;
import com.valvaria.landgrafpertz.common.utils.ToastUtil;
import com.valvaria.landgrafpertz.modules.report.bean.ImageResposeBean;
import com.valvaria.landgrafpertz.modules.report.bean.UploadImageResposeBean;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrawViewActivity extends BaseActivity {

    private static final String TAG = "DrawViewActivity";
    // 权限申请码
    private final int REQUEST_STORAGE_PERMISSIONS = 1001;
    @BindView(R.id.draw_view)
    DrawView drawView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_editor)
    TextView tvEditor;
    @BindView(R.id.tv_big_image)
    TextView tvBigImage;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * 图片ID
     */
    public static final String INTENT_KEY_IMG_ID = "id";
    /**
     * 图片url
     */
    public static final String INTENT_KEY_IMG_URL = "url";
    /**
     * 原图片ID
     */
    public static final String INTENT_KEY_IMG_ID_OLD = "id_old";

    /**
     * URL of the image in use: the launch URL at first, replaced by the uploaded copy's URL after
     * each successful upload.
     */
    private String imgUrl;
    /**
     * Id of the uploaded image; stays null until an upload succeeds, so quitting before that
     * returns a null id.
     */
    private String imgId;
    /**
     * Holds the id received at launch under INTENT_KEY_IMG_ID and is returned under
     * INTENT_KEY_IMG_ID_OLD next to the new id.
     */
    private String imgIdOld;

    @Override
    protected int getLayout() {
        return R.layout.activity_draw_view;
    }

    /**
     * Reads the launch extras, turns drawing history off and loads the image asynchronously
     * through Glide; the background is set only when the bitmap arrives.
     */
    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "图片编辑");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quit();
            }
        });
        // The launch id goes to imgIdOld, leaving imgId free for the id a later upload returns.
        imgIdOld = getIntent().getStringExtra(INTENT_KEY_IMG_ID);
        imgUrl = getIntent().getStringExtra(INTENT_KEY_IMG_URL);
        // History stays off in view mode; the edit button turns it on and cancel turns it off
        // again.
        drawView.setHistorySwitch(false);
        // The loading indicator is cleared in onResourceReady, or in onLoadFailed if the image
        // never loads.
        startLoading("");
        // 下载原图片
        Glide.with(getContext())
                .load(imgUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // 下载好的原图片
                        if (resource.isRecycled()) {
                            // A recycled bitmap cannot be drawn, so only a toast is shown and the
                            // background stays empty; loading still stops below.
                            ToastUtil.showShort(getContext(), "birmap异常");
                        } else {
                            // The size figures here are only logged and do not affect scaling.
                            int byteCount = getBitmapSize(resource);
                            android.util.Log.e(TAG, "onResourceReady: bitmapSize1==" + byteCount);
                            // 拿到编辑区域高度
                            int height = drawView.getHeight();
                            // 拿到编辑区域宽度
                            int width = drawView.getWidth();
                            android.util.Log.e(TAG, "onResourceReady: height==" + height);
                            android.util.Log.e(TAG, "onResourceReady: width==" + width);
                            // 压缩原图片到编辑区域大小
                            Bitmap zoomedBitmap = BitmapUtils.zoomImg(resource, width, height);
                            int byteCount2 = getBitmapSize(resource);
                            android.util.Log.e(TAG, "onResourceReady: bitmapSize2==" + byteCount2);
                            // The image is first scaled to the DrawView's width and height as read
                            // at this moment, which are 0 if the view has not been laid out yet,
                            // and is then center-cropped as the background.
                            drawView.setBackgroundImage(zoomedBitmap, BackgroundType.BITMAP, BackgroundScale.CENTER_CROP);
                        }
                        // Runs after both branches, so the loading started before the request ends
                        // whenever an image is delivered.
                        stopLoading();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        stopLoading();
                    }
                });
    }

    /**
     * Picks the size call the running API level offers: getAllocationByteCount on 19 and up,
     * getByteCount on 12 to 18, otherwise row bytes times height. Example: a 100x50 ARGB_8888
     * bitmap has 400 row bytes, giving 400 * 50 = 20000 bytes.
     */
    public int getBitmapSize(Bitmap bitmap) {

        if (Build.VERSION.SDK_INT >= 19) {
            return bitmap.getAllocationByteCount();
        }

        if (Build.VERSION.SDK_INT >= 12) {
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * 退出页面，把图片参数回传给上一个页面
     */
    private void quit() {
        // The result is RESULT_OK even when nothing was uploaded; in that case imgId is null and
        // imgUrl is still the launch URL.
        Intent intent = new Intent();
        intent.putExtra(INTENT_KEY_IMG_ID, imgId);
        intent.putExtra(INTENT_KEY_IMG_URL, imgUrl);
        intent.putExtra(INTENT_KEY_IMG_ID_OLD, imgIdOld);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * One handler for all five toolbar buttons, chosen by the clicked view's id; the binding class
     * routes each button's click here.
     */
    @OnClick({R.id.tv_editor, R.id.tv_big_image, R.id.tv_save, R.id.tv_cancel, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 查看原图
            case R.id.tv_big_image:
                // A null or empty URL cannot be opened in the viewer, so only a toast is shown.
                if (TextUtils.isEmpty(imgUrl)) {
                    ToastUtil.showShort(getContext(), "图片异常，无法查看");
                } else {
                    // The viewer takes a list, so the single image is wrapped in a one-item list
                    // and opened at index 0.
                    List<BeanChatImage> beanChatImages = new ArrayList<>();
                    BeanChatImage beanChatImage = new BeanChatImage();
                    beanChatImage.setNetImageUrl(imgUrl);
                    beanChatImages.add(beanChatImage);
                    // 打开图片浏览控件查看图片
                    Navigate.startSharePhotoActivity(getContext(), beanChatImages, 0);
                }
                break;
            // 保存
            case R.id.tv_save:
                // 保存图片
                saveImageClick();
                break;
            // 编辑
            case R.id.tv_editor:
                // 切换显示
                switchShow();
                // Edit mode turns history on so strokes are recorded; cancel reverses this.
                drawView.setHistorySwitch(true);
                break;
            // 分享
            case R.id.tv_send:
                // From API 23 the write permission is asked for at runtime through RxPermissions,
                // and the capture and share happen only once it is granted. Below 23 the capture
                // happens at once.
                if (Build.VERSION.SDK_INT >= 23) {
                    RxPermissions permissions = new RxPermissions(getContext());
                    permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean b) throws Exception {
                                    if (b) {
                                        // createCapture with BITMAP returns an array whose first
                                        // element is used as the captured drawing.
                                        Bitmap b2 = (Bitmap) drawView.createCapture(DrawingCapture.BITMAP)[0];
                                        sharePricture(b2);
                                    } else {
                                        Toast.makeText(getContext(), "被拒绝", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                } else {
                    Bitmap b2 = (Bitmap) drawView.createCapture(DrawingCapture.BITMAP)[0];
                    sharePricture(b2);
                }
                break;
            // 取消编辑
            case R.id.tv_cancel:
                // 切换显示
                switchShow();
                // History is cleared first and recording is then switched off, returning to the
                // state set when the image was loaded.
                drawView.clearHistory();
                drawView.setHistorySwitch(false);
                break;
            default:
                break;
        }
    }

    /**
     * 切换工具条显示
     */
    private void switchShow() {
        // The visibility of the edit and full-image buttons stands for the current mode. Both
        // shown means view mode, so the toolbar switches to edit mode; any other state switches
        // back. isShown is true only if the view and all its ancestors are visible.
        if (tvEditor.isShown() && tvBigImage.isShown()) {
            tvEditor.setVisibility(View.GONE);
            tvBigImage.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.VISIBLE);
        } else {
            tvEditor.setVisibility(View.VISIBLE);
            tvBigImage.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
            tvSend.setVisibility(View.GONE);
        }
    }

    /**
     * 保存方法
     */
    private void saveImageClick() {
        // Both read and write must already be granted to save at once. Otherwise both are
        // requested, and saving resumes in onRequestPermissionsResult.
        int readPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission ==
                PackageManager.PERMISSION_GRANTED) {
            saveToGallery();
        } else {
            ActivityCompat.requestPermissions(
                    getContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_PERMISSIONS);
        }
    }

    /**
     * Captures the drawing, writes it through BitmapUtil to a timestamped JPEG at the external
     * storage root, and uploads it only if the returned path is non-empty and the file exists.
     */
    @Deprecated
    private void saveImage() {
        // 获取图片
        Bitmap bitmap = (Bitmap) drawView.createCapture(DrawingCapture.BITMAP)[0];
        // 保存图片
        String saveImagePath = Environment.getExternalStorageDirectory() + "/"
                + System.currentTimeMillis() + ".jpg";
        String resultPath = BitmapUtil.savePicture(getContext(), bitmap, saveImagePath);
        if (TextUtils.isEmpty(resultPath)) {
            ToastUtil.show(getContext(), "图片保存失败！");
        } else {
            // 新的文件
            File file = new File(resultPath);
            if (file.exists()) {
                // 上传服务器
                uploadImage(file);
            } else {
                ToastUtil.show(getContext(), "图片保存失败！");
            }
        }
    }

    /**
     * 保存到相册并上传
     */
    private void saveToGallery() {
        Bitmap bitmap = (Bitmap) drawView.createCapture(DrawingCapture.BITMAP)[0];
        // mkdir creates only this one folder level under the external storage root.
        File appDir = new File(Environment.getExternalStorageDirectory(), "uqionline");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A millisecond timestamp names the file, so saves made in different milliseconds get
        // distinct names.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // A failed write is logged and reported, and nothing below runs.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "图片保存失败", Toast.LENGTH_LONG).show();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // insertImage adds a copy to the media store, and the scan broadcast asks the scanner
            // to index the saved file itself. The upload runs only if insertImage does not throw
            // FileNotFoundException.
            MediaStore.Images.Media.insertImage(getContext().getContentResolver(), file.getAbsolutePath(), fileName, "小闭环");
            Uri uri = Uri.fromFile(file);
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // 上传服务器
            uploadImage(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "图片保存失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        // Only the save flow's request code is handled, and only grantResults[0] is checked, which
        // is the read permission because it comes first in the request array.
        if (requestCode == REQUEST_STORAGE_PERMISSIONS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveToGallery();
            } else {
                // Permission Denied
                Toast.makeText(this, "请到设置页面开启读写权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(File file) {
        // Shows loading, then sends the file and the stored access token as a multipart request;
        // both Retrofit callbacks stop the loading.
        startLoading("");
        // A missing token is sent as an empty string.
        String token = SpUtil.getString(DrawViewActivity.this, Constant.ACCESSTOKEN, "");
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes in the form part UploadForm[file], with its local file name as the
        // filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("UploadForm[file]", file.getName(), requestBody);

        RequestBody tokenStr = RequestBody.create(MediaType.parse("text/plain"), token);
        // enqueue runs the call asynchronously, and Retrofit on Android delivers the callbacks on
        // the main thread, so the toasts and field writes below run on the UI thread.
        RetrofitHelper.getBaseApis().uploadImage(tokenStr, part).enqueue(new Callback<UploadImageResposeBean>() {
            @Override
            public void onResponse(Call<UploadImageResposeBean> call, Response<UploadImageResposeBean> response) {
                stopLoading();
                // Code 1000 is the only success case; other codes and a null body close the dialog
                // with a failure message.
                if (response.body() != null && response.body().getCode() == 1000) {
                    // Success replaces imgUrl and imgId, so a later quit returns the uploaded
                    // image rather than the launch one.
                    ImageResposeBean imageStr = response.body().getResult();
                    imgUrl = imageStr.getPic_url();
                    imgId = imageStr.getId();
                    ToastUtil.show(getContext(), "图片保存成功！");
                } else {
                    ToastUtil.show(getContext(), "图片上传失败！");
                }
            }

            @Override
            public void onFailure(Call<UploadImageResposeBean> call, Throwable t) {
                stopLoading();
                ToastUtil.show(getContext(), "图片上传失败！");
            }
        });
    }

    /**
     * Opens a share board with QQ, WeChat and one custom button. The board callback gets the
     * chosen platform and shares the captured bitmap to it as an image with text, reporting
     * progress to umShareLongListener.
     */
    private void sharePricture(final Bitmap shareBitmap) {

        // 友盟分享
        new ShareAction(this).setDisplayList(
                SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN
        )
                .addButton("save_load", "save_load", "save_load", "save_load")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // This loading is stopped in the listener's onStart.
                        startLoading("");
                        UMImage image = new UMImage(DrawViewActivity.this, shareBitmap);
                        // The image serves as its own thumbnail.
                        image.setThumb(image);
                        new ShareAction(DrawViewActivity.this).withText("商品截图")
                                .setPlatform(share_media)
                                .setCallback(umShareLongListener)
                                .withMedia(image)
                                .withFollow("来自小闭环Android客户端")
                                .share();

                    }
                })
                .open();
    }

    /**
     * 图片分享监听
     */
    private UMShareListener umShareLongListener = new UMShareListener() {
        // Stops the loading started when a platform was picked and tells the user the share is in
        // progress.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            stopLoading();
            ToastUtil.show(getContext(), "处理中请稍后");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            Toast.makeText(getContext(), " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A null throwable shows no message at all.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
                // A null message counts as another failure; the text is checked to tell an app that
                // is not installed apart from other failures.
                if (t.getMessage() != null && t.getMessage().toString().contains("没有安装应用")) {
                    Toast.makeText(getContext(), " 没有安装应用", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), " 分享失败啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // A cancelled share shows nothing.
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected void onDestroy() {
        // Releases any Glide request tied to the DrawView before the activity is destroyed; the
        // null check covers a view that was never bound.
        if (drawView != null) {
            Glide.clear(drawView);
        }
        super.onDestroy();
    }
}
