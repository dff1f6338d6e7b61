package com.solderel.userregisterlibrary.model.net.retrofit;

import com.solderel.userregisterlibrary.model.bean.AreaListBean;
import com.solderel.userregisterlibrary.model.bean.BackPassWorldBean;
import com.solderel.userregisterlibrary.model.bean.ObtainResetSendCodeBean;
import com.solderel.userregisterlibrary.model.bean.RegisterBean;
import com.solderel.userregisterlibrary.model.bean.UqisessidBean;
import com.solderel.userregisterlibrary.modules.register.bean.RegisterVerifyResponseBean;
import com.solderel.userregisterlibrary.modules.selectcity.bean.GetCityListRequestBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Description:配置网络请求地址
 */
public interface BaseApis {

    /**
     * 获取授权码接口
     */
    @POST("/register/getsessionid")
    Observable<UqisessidBean> getUqisessidBean();

    /**
     * 获取所有地区接口
     */
    @POST("/register/arealist")
    Observable<AreaListBean> getAreaListBean();

    /**
     * 多元素内容初次注册接口
     *
     * @param session
     * @param member_title
     * @param platform_id
     * @param member_provinceid
     * @param member_cityid
     * @param member_areaid
     * @param member_areainfo
     * @param member_truename
     * @param member_mobile
     * @param member_passwd
     * @param captcha
     * @param unify_register
     * @return
     */
    @FormUrlEncoded
    @POST("/register/memberregister")
    Observable<RegisterBean> getRegisterBean(@Header("Cookie") String session,
                                             @Field("member_title") String member_title,
                                             @Field("platform_id") String platform_id,
                                             @Field("member_provinceid") String member_provinceid,
                                             @Field("member_cityid") String member_cityid,
                                             @Field("member_areaid") String member_areaid,
                                             @Field("member_areainfo") String member_areainfo,
                                             @Field("member_truename") String member_truename,
                                             @Field("member_mobile") String member_mobile,
                                             @Field("member_passwd") String member_passwd,
                                             @Field("captcha") String captcha,
                                             @Field("unify_register") String unify_register);

    /**
     * 重置密码,注册,发送验证码
     * type :   SMS_mobile_check  注册
     * find_password  忘记密码
     */
    @GET("/usercenter/member/sendSmsCode/{mobile}/{type}")
    Observable<ObtainResetSendCodeBean> getRegistersendcode(@Path("mobile") String mobile, @Path("type") String type);

    /**
     * 重置密码,短信验证码
     *
     * @param session
     * @param phone
     */
    @FormUrlEncoded
    @POST("/register/pwdresetsendcode")
    Observable<ObtainResetSendCodeBean> getObtainCode(@Header("Cookie") String session,
                                                      @Field("phone") String phone);

    /**
     * 重置密码
     *
     * @param mobile
     * @param verifyCode
     * @param newPassWord
     * @param affirmPassWord
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/usercenter/company/retrievePassWord")
    Observable<BackPassWorldBean> retrievePassWord(@Field("mobile") String mobile,
                                                   @Field("verifyCode") String verifyCode,
                                                   @Field("newPassWord") String newPassWord,
                                                   @Field("affirmPassWord") String affirmPassWord,
                                                   @Field("type") int type);

    /**
     * 获取热门城市
     *
     * @return
     */
    @GET("/uplus/interface/AppInfoController.do?method=getHotCityList")
    Observable<GetCityListRequestBean> areaGetCityList();

//=========================新的注册接口==============================================================

    /**
     * 注册,填写手机号码
     *
     * @param identityType
     * @param platformCode
     * @param mobile
     * @param verifyCode
     * @param passWord
     * @return
     */
    @FormUrlEncoded
    @POST("/uplus/interface/wms/user/registVerify.do")
    Observable<RegisterVerifyResponseBean> getRegistVerifyn(@Field("identityType") int identityType,
                                                            @Field("platformCode") String platformCode,
                                                            @Field("mobile") String mobile,
                                                            @Field("verifyCode") String verifyCode,
                                                            @Field("passWord") String passWord);


    /**
     * 注册,填写联系人信息提交
     *
     * @param identityType
     * @param platformCode
     * @param mobile
     * @param verifyCode
     * @param passWord
     * @param area
     * @param address
     * @param name
     * @param relation
     * @param positon
     * @return
     */
    @FormUrlEncoded
    @POST("/uplus/interface/wms/user/registUser.do")
    Observable<RegisterVerifyResponseBean> getRegistUserDo(@Field("identityType") int identityType,
                                                           @Field("platformCode") String platformCode,
                                                           @Field("mobile") String mobile,
                                                           @Field("verifyCode") String verifyCode,
                                                           @Field("passWord") String passWord,
                                                           @Field("areaCode") int area,
                                                           @Field("address") String address,
                                                           @Field("name") String name,
                                                           @Field("relation") String relation,
                                                           @Field("positon") String positon);

}
