/*
 * Loads one part image into an ImageView from the imagePath argument. Before loading, any
 * character above 255 in the path is percent-encoded as UTF-8, so the path can be used as a URI.
 */
package com.solderel.epc.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.solderel.epc.R;
import com.solderel.epc.utils.ImageLoaderUtil;

public class PartPictureFragment extends BaseFragment {

    @BindView(R.id.imageIv)
    ImageView imageIv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_part_picture;
    }

    @Override
    protected void initEventAndData() {
        Bundle mBundle = getArguments();
        // The arguments must hold imagePath. A null bundle throws here, and a missing path throws
        // in toUtf8String.
        String picId = mBundle.getString("imagePath");
        ImageLoaderUtil.load(getContext(), imageIv, toUtf8String(picId));
    }

    //解决uri中有中文问题
    public static String toUtf8String(String s) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= 0 && c <= 255) {
                sb.append(c);
            } else {
                byte[] b;
                try {
                    b = String.valueOf(c).getBytes("utf-8");
                } catch (Exception ex) {
                    System.out.println(ex);
                    b = new byte[0];
                }
                for (int j = 0; j < b.length; j++) {
                    // Java bytes are signed, so the byte 0xE4 reads as -28 and adding 256 gives
                    // 228 again. By this route, U+4E2D becomes "%E4%B8%AD".
                    int k = b[j];
                    if (k < 0)
                        k += 256;
                    sb.append("%" + Integer.toHexString(k).toUpperCase());
                }
            }
        }
        return sb.toString();
    }
}
