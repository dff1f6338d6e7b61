package com.valvaria.landgrafpertz.common.retrofit;

import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ClassfiyResponseBean;
import com.valvaria.landgrafpertz.modules.vinsearch.bean.ResponseBean;
import com.valvaria.landgrafpertz.modules.vinsearch.bean.VinRecordBean;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app's calls on the data platform (the EPC library's service, same host and token): the
 * goods classification and the user's VIN search history.
 */
public interface UdateApis extends com.solderel.epc.net.retrofit.UdateApis {

    //商品分类
    @GET("/interface/timer/goodsclassify/getClassifyData.do")
    Observable<ClassfiyResponseBean> getClassifyData();

    //VIN记录list
    @FormUrlEncoded
    @POST("/search/list_vin_record")
    Call<VinRecordBean> getSearchRecond(@Field("access_token") String access_token, @Field("key") String key);

    //删除VIN历史记录
    @FormUrlEncoded
    @POST("/search/del_vin_record")
    Call<ResponseBean> delVinRecord(@Field("access_token") String access_token, @Field("id") int id);
}
