/*
 * Retrofit description of older form-encoded POST endpoints, each sending its arguments as named
 * form fields and returning a Call that the caller executes or enqueues. The relative paths are
 * the same strings EPCApi holds as constants.
 */
package com.solderel.epc.net.retrofit;

import com.solderel.epc.bean.EPCPartsInforDetialsBean;
import com.solderel.epc.bean.EpcCarModuleBean;
import com.solderel.epc.bean.EpcPartListBean;
import com.solderel.epc.bean.EpcPictureBean;
import com.solderel.epc.bean.EpcTipsBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@Deprecated
public interface BaseApis {
    /**
     * Base address for these paths; it takes effect only where a Retrofit builder is given it.
     */
    String HOST = "http://api-test.example/";
    /**
     * The parameter falg is sent as the form field flag.
     */
    @FormUrlEncoded
    @POST("udata/productcatalogtree")
    Call<EpcTipsBean> getCtcataLogTre(@Field("flag") String falg);

    @FormUrlEncoded
    @POST("udata/getcarmodelinfobytid")
    Call<EpcCarModuleBean> getCarModelInfoByTid(@Field("tid") String tid);

    @FormUrlEncoded
    @POST("udata/getcarepcimagebyclasses")
    Call<EpcPictureBean> getcarepcimagebyclasses( @Field("tid") String tid,@Field("timer_type") String timer_type, @Field("type") String type);

    @FormUrlEncoded
    @POST("udata/carpartbyepc")
    Call<EpcPartListBean> getCarPartByEpc(@Field("tid") String tid,@Field("pic_num") String pic_num, @Field("pic_path") String pic_path);

    @FormUrlEncoded
    @POST("udata/partsinfobytidandoe")
    Call<EPCPartsInforDetialsBean> getPartsInfoBytidAndoe(@Field("tid") String tid, @Field("oe") String oe);
}
