/*
 * Static launch helpers that each build an explicit Intent for one target screen, attach the given
 * beans and values under fixed extra keys, and start it. The key strings are the contract with the
 * target activities, so renaming one here needs the same change where that activity reads it.
 */
package com.solderel.epc.navigate;

import android.content.Context;
import android.content.Intent;

import com.solderel.epc.activity.ActivitySharePhoto;
import com.solderel.epc.activity.EPCSecondLevelActivity;
import com.solderel.epc.activity.SubAssemblyDetialsActivity;
import com.solderel.epc.bean.AssemblyAndTimerBean;
import com.solderel.epc.bean.BeanChatImage;
import com.solderel.epc.bean.EpcPictureBean;
import com.solderel.epc.bean.InfoCarBean;

import java.io.Serializable;
import java.util.List;

public class Navigate {
    public static void startSubAssemblyDetialsActivityy(Context context,String tid, EpcPictureBean.ResultBean.ListBean epcBean, InfoCarBean infoCarBean) {
        Intent intent=new Intent(context, SubAssemblyDetialsActivity.class);
        intent.putExtra("tid",tid);
        intent.putExtra("epcBean",epcBean);
        intent.putExtra("infoCarBean",infoCarBean);
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context must be one that can start activities
        // directly, such as an Activity.
        context.startActivity(intent);
    }
    public static void startEPCSecondLevelActivity(Context context,int dataSourceType, AssemblyAndTimerBean.SubListBean epcBean, InfoCarBean infoCarBean) {
        Intent intent=new Intent(context, EPCSecondLevelActivity.class);
        intent.putExtra("dataSourceType",dataSourceType);
        intent.putExtra("subListBean", epcBean);
        intent.putExtra("infoCarBean",infoCarBean);
        context.startActivity(intent);
    }
    public static void startSharePhotoActivity(Context context, List<BeanChatImage> beanCharPictureList, int curPositon) {
        Intent intent=new Intent(context, ActivitySharePhoto.class);
        // The cast selects the Serializable overload of putExtra; a List implementation that is
        // not Serializable fails here with ClassCastException.
        intent.putExtra("photoList",(Serializable)beanCharPictureList);
        intent.putExtra("curPosition",curPositon);
        context.startActivity(intent);
    }
}
