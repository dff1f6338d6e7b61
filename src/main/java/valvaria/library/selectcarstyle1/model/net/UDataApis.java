/*
 * Declares the HTTP endpoints of the parts-data server as a Retrofit interface, which
 * RetrofitHelper turns into the callable service. One GET lists brands. The POSTs send
 * form-encoded fields to look up series by brand name, car models by brand id and series name, and
 * a vehicle by VIN, and to request a token at oauth/token. The three lookups after the brand list
 * each carry an access_token field.
 */
package valvaria.library.selectcarstyle1.model.net;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import valvaria.library.selectcarstyle1.model.bean.SearchBrandResposeBean;
import valvaria.library.selectcarstyle1.model.bean.SearchCarModelResposeBean;
import valvaria.library.selectcarstyle1.model.bean.SearchOemAndSeriesBean;
import valvaria.library.selectcarstyle1.model.bean.SearchVinBean;

public interface UDataApis {


    /**
     * Base URL that the relative paths below are joined to; it keeps its trailing slash because
     * Retrofit requires one.
     */
    String HOST = "http://api.parts-data.example/";

    //获取品牌
    @GET("interface/AppInfoController.do?method=findBrandLy")
    Call<SearchBrandResposeBean> brandSearchBrand();

    //获取车系
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=findSeriesByBrandName")
    Call<SearchOemAndSeriesBean> carmodelSearchOemAndSeries(@Field("brandName") String beName,
                                               @Field("access_token") String access_token);

    /**
     * Takes no access_token, unlike the lookups; its five values go in the form body, not in the
     * query string.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<SearchBrandResposeBean> getGETNEWDATAACCESSTOKEN(@Field("client_id") String client_id,
                                                          @Field("client_secret") String client_secret,
                                                          @Field("grant_type") String grant_type,
                                                          @Field("password") String password,
                                                          @Field("username") String username);

    //获取车型
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=findYearAboutCarModel")
    Call<SearchCarModelResposeBean> searchCarModel(@Field("brandId") String brandId,
                                                   @Field("seriesName") String seriesName,
                                                   @Field("access_token") String access_token);

    /**
     * The path has no method query, unlike the AppInfoController calls; the VIN and the token go
     * as form fields.
     */
    @FormUrlEncoded
    @POST("interface/timer/carmodel/getOnlyTid.do")
    Call<SearchVinBean> searchVinBean(@Field("vin") String vin,
                                      @Field("access_token") String at);

}
