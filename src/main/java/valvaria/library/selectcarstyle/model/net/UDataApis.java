/*
 * Declares the remote endpoints of the parts-data service as a Retrofit interface: one token
 * request, then queries by VIN, brand, OEM series and car model. Each method sends a form-encoded
 * POST to a path relative to HOST, with each argument sent as the form field its annotation names,
 * and returns an unexecuted Call.
 */
package valvaria.library.selectcarstyle.model.net;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import valvaria.library.selectcarstyle.model.bean.SearchBrandResposeBean;
import valvaria.library.selectcarstyle.model.bean.SearchCarModelResposeBean;
import valvaria.library.selectcarstyle.model.bean.SearchOemAndSeriesBean;
import valvaria.library.selectcarstyle.model.bean.SearchVinBean;

/**
 * A Call does nothing until execute or enqueue is called on it. Every data query sends
 * access_token as a form field, not a header, and decodes the JSON response with Gson into the
 * declared bean.
 */
public interface UDataApis {
    //正式库
    String HOST = "https://api.partsdata.example/";


    //==========================================================================================新数据库API
    /**
     * Description 获取access_token/授权码
     */
    @POST("oauth/token")
    @FormUrlEncoded
    Call<SearchBrandResposeBean> getGETNEWDATAACCESSTOKEN(@Field("client_id") String client_id,
                                                          @Field("client_secret") String client_secret,
                                                          @Field("grant_type") String grant_type,
                                                          @Field("password") String password,
                                                          @Field("username") String username
    );


    //==========================================================================================data数据库API

    /**
     * Description vin查询api
     */
    @POST("interface/timer/carmodel/getOnlyTid.do")
    @FormUrlEncoded
    Call<SearchVinBean> searchVinBean(@Field("vin") String vin, @Field("access_token") String access_token);

    /**
     * Description 查询品牌
     */
    @POST("interface/timer/brand/searchBrand.do")
    @FormUrlEncoded
    Call<SearchBrandResposeBean> brandSearchBrand(
            @Field("key_word") String key_word,
            @Field("access_token") String access_token
    );

    /**
     * Description 查询OEM车系
     */
    @POST("interface/timer/carmodel/searchOemAndSeries.do")
    @FormUrlEncoded
    Call<SearchOemAndSeriesBean> carmodelSearchOemAndSeries(
            @Field("c_oem_brand") String c_oem_brand,
            @Field("key_word") String key_word,
            @Field("access_token") String access_token
    );




    /**
     * Description 查询车型
     */
    @POST("interface/timer/carmodel/searchCarModel.do")
    @FormUrlEncoded
    Call<SearchCarModelResposeBean> searchCarModel(
            @Field("brand_id") String brand_id,
            @Field("c_series_name") String c_series_name,
            @Field("key_word") String key_word,
            @Field("access_token") String access_token
    );
}
