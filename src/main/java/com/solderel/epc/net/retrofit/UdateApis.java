/*
 * Retrofit description of the newer data endpoints: one token request plus calls that each post
 * form fields including an access_token. The access_token field on the data calls pairs with the
 * value returned by the token request. Some methods return a Call and others an RxJava Observable,
 * so callers must use the matching execution style.
 */
package com.solderel.epc.net.retrofit;

import com.solderel.epc.bean.AllCataResponseBean;
import com.solderel.epc.bean.EPCPartsInforDetialsBean;
import com.solderel.epc.bean.EpcCarModuleBean;
import com.solderel.epc.bean.GetPicInfoByFactoryTypeResponseBean;
import com.solderel.epc.bean.PicPathsBean;
import com.solderel.epc.net.response.JavaHttpResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UdateApis {
    /**
     * Paths below begin with a slash, so Retrofit resolves them against the host root and drops
     * any path segment of the base URL.
     */
    String HOST = "http://api-data.example";

    /**
     * Credentials and grant_type go as plain form fields of a single POST.
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    Call<EpcCarModuleBean> getGETNEWDATAACCESSTOKEN(@Field("client_id") String client_id, @Field("client_secret") String client_secret, @Field("grant_type") String grant_type, @Field("password") String password, @Field("username") String username);

    @FormUrlEncoded
    @POST("/interface/timer/carmodel/getOneByTid.do")
    Call<EpcCarModuleBean> getCarInforByTid(@Field("tid") String tid, @Field("vin") String vin, @Field("access_token") String access_token);

    /**
     * Wrapping in Response exposes the HTTP status and headers, and non-2xx replies arrive as
     * values instead of errors; the bare Observable methods below emit only the body and signal
     * non-2xx as an error.
     */
    @FormUrlEncoded
    @POST("/interface/timer/standardparts/getAllCatalogue.do")
    Observable<Response<AllCataResponseBean>> getAllCatalogue(@Field("tid") String tid, @Field("access_token") String access_token);

    @FormUrlEncoded
    @POST("/interface/timer/carpart/getPicInfoByFactoryType.do")
    Observable<GetPicInfoByFactoryTypeResponseBean> carpartGetPicInfoByFactoryType(@Field("tid") String tid, @Field("assembly") String assembly, @Field("sub_assembly") String sub_assembly, @Field("access_token") String access_token);

    @FormUrlEncoded
    @POST("/interface/timer/carpart/getPicInfoByAssemblyId.do")
    Observable<GetPicInfoByFactoryTypeResponseBean> carpartGetPicInfoByAssemblyId(@Field("tid") String tid, @Field("timer_assembly_id") String timer_assembly_id, @Field("access_token") String access_token);

    @FormUrlEncoded
    @POST("/interface/timer/carpart/listCarPartByEpcAndTid.do")
    Observable<JavaHttpResponse<PicPathsBean>> getCarPartByEpc(@Field("tid") String tid, @Field("pic_num") String pic_num, @Field("access_token") String access_token);

    @FormUrlEncoded
    @POST("/interface/timer/carpart/partsinfobytidandoe.do")
    Call<EPCPartsInforDetialsBean> getPartsInfoBytidAndoe(@Field("tid") String tid, @Field("oe") String oe, @Field("access_token") String access_token);

}
