package com.solderel.vin.net;

import com.solderel.vin.net.beans.RecBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RecognizeApis {

    /**
     * Vehicle-licence recognition on AuthApi.HOST: the Base64 image (no line breaks) goes in the
     * form field "image", the token in the query.
     */
    @FormUrlEncoded
    @POST("/rest/2.0/ocr/v1/vehicle_license")
    Call<RecBean> recDrivingLicense(
        @Query("access_token") String access_token,
        @Field("image") String image
    );
}
