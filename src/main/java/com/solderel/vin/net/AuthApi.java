/*
 * Retrofit declaration of the OAuth client-credentials token request. It posts grant type, API key
 * and secret as form fields to HOST, which both Retrofit services use, and parses the reply into a
 * TocketBean.
 */
package com.solderel.vin.net;

import com.solderel.vin.net.beans.TocketBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthApi {

    String HOST = "https://aip.baidubce.com";

    @FormUrlEncoded
    @POST("/oauth/2.0/token")
    Call<TocketBean> getAuth(
        @Field("grant_type") String grantType,
        @Field("client_id") String app_key,
        @Field("client_secret") String app_secret
    );

}
