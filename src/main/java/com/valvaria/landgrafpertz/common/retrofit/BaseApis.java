/*
 * Declares the app's server API as a Retrofit service interface. Each abstract method maps to one
 * endpoint, and Retrofit builds the implementation at runtime, turning arguments into query
 * strings, form fields, multipart parts or a serialized body. Most endpoints share one servlet
 * path and choose the server action through a fixed method query parameter, so many declarations
 * differ only in that value. Methods returning Observable send their request when subscribed,
 * which needs an RxJava 2 call adapter. Methods returning Call are run by the caller with execute
 * or enqueue, once per Call. Some endpoints are declared more than once with different parameter
 * or result types, such as findAskForPriceList and getAddressAndAvailableBalAboutCustomer.
 */
package com.valvaria.landgrafpertz.common.retrofit;

import com.valvaria.landgrafpertz.common.Bean.CustomerResponseBean;
import com.valvaria.landgrafpertz.common.Bean.EnquiryReportStatisticsResponseBean;
import com.valvaria.landgrafpertz.common.Bean.GetOrderRevenueTrendDataResponseBean;
import com.valvaria.landgrafpertz.common.Bean.LogCallBean;
import com.valvaria.landgrafpertz.common.Bean.PartStatisticsResponseBean;
import com.valvaria.landgrafpertz.common.Bean.ReturnStatisticsResponseBean;
import com.valvaria.landgrafpertz.common.Bean.RevenueReportResponseBean;
import com.valvaria.landgrafpertz.common.Bean.TopAndBottomOrderResponseBean;
import com.valvaria.landgrafpertz.common.Bean.UpLoadImageBean;
import com.valvaria.landgrafpertz.common.adapter.TransportChargeBean;
import com.valvaria.landgrafpertz.common.entity.AddClientNewResponseBean;
import com.valvaria.landgrafpertz.common.entity.AllCitiesBean;
import com.valvaria.landgrafpertz.common.entity.ClientListBean;
import com.valvaria.landgrafpertz.common.entity.CreateGoodsOrderRequestBean;
import com.valvaria.landgrafpertz.common.entity.CreateGoodsOrderResposeBean;
import com.valvaria.landgrafpertz.common.entity.FindBrandAboutGoodTypeResposeBean;
import com.valvaria.landgrafpertz.common.entity.FindCodeByBrandResposeBean;
import com.valvaria.landgrafpertz.common.entity.FindCustomerResposeBean;
import com.valvaria.landgrafpertz.common.entity.GoodsOrderDetailResponseBean;
import com.valvaria.landgrafpertz.common.entity.LineBean;
import com.valvaria.landgrafpertz.common.entity.SelectedLogisticsBean;
import com.valvaria.landgrafpertz.common.retrofit.response.JavaHttpResponse;
import com.valvaria.landgrafpertz.modules.bean.AreaDataResponseBean;
import com.valvaria.landgrafpertz.modules.bean.ClientHistoryResponseBean;
import com.valvaria.landgrafpertz.modules.bean.ClientListResponseBean;
import com.valvaria.landgrafpertz.modules.bean.DelClientHistoryResponseBean;
import com.valvaria.landgrafpertz.modules.bean.FindCustomerByIdResponseBean;
import com.valvaria.landgrafpertz.modules.bean.OrderListBean;
import com.valvaria.landgrafpertz.modules.bean.PlatformDataResponseBean;
import com.valvaria.landgrafpertz.modules.client.bean.AddCustomerResponseBean;
import com.valvaria.landgrafpertz.modules.client.bean.CustomerLevelListResponsBean;
import com.valvaria.landgrafpertz.modules.client.bean.CustomerRequestBean;
import com.valvaria.landgrafpertz.modules.client.bean.FindCustomerLimitResponseBean;
import com.valvaria.landgrafpertz.modules.client.bean.UpdateCustomerLevelResponseBean;
import com.valvaria.landgrafpertz.modules.client.bean.UpdateCustomerLimitRequestBean;
import com.valvaria.landgrafpertz.modules.client.bean.UpdateCustomerLimitResponseBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.EnquiryDetialsResponseBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.ListEmployeeDataBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.NewEnquiryListRequestBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.ReportPriceResponseBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.SourceResponseBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.AddGoodResponseBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.AddGoodsParametersResponseBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ByGoodBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.ClassfiyResponseBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.EasyDamageSourceResponseBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.FindGoodTypeBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodBrandResponseBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodDetaisResponseBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodListCallBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodPriceTacticsResponseBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodsMateBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.GoodsParametersBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.UpDownShelfResponseBean;
import com.valvaria.landgrafpertz.modules.goods.goodsOilFilter.bean.UpdatePriceTacticsResponseBean;
import com.valvaria.landgrafpertz.modules.order.bean.DeliveryReceiptRecordResponseBean;
import com.valvaria.landgrafpertz.modules.order.bean.OrderDetailsBean;
import com.valvaria.landgrafpertz.modules.order.bean.OrderListResponseBean;
import com.valvaria.landgrafpertz.modules.order.bean.OrderTableListResponseBean;
import com.valvaria.landgrafpertz.modules.order.bean.PaymentRecordResponseBean;
import com.valvaria.landgrafpertz.modules.order.bean.SendOrderInfoBean;
import com.valvaria.landgrafpertz.modules.order.bean.TimeLineBean;
import com.valvaria.landgrafpertz.modules.report.bean.BrandResposeBean;
import com.valvaria.landgrafpertz.modules.report.bean.PartsNameResponseBean;
import com.valvaria.landgrafpertz.modules.report.bean.UploadImageResposeBean;
import com.valvaria.landgrafpertz.modules.sellorder.address.bean.CustomerAddressInfoBean;
import com.valvaria.landgrafpertz.modules.sellorder.address.bean.GetAddressAndAvailableBalBean;
import com.valvaria.landgrafpertz.modules.sellorder.bean.ClientInforReponseBean;
import com.valvaria.landgrafpertz.modules.sellorder.bean.CreatOrderResponseBean;
import com.valvaria.landgrafpertz.modules.sellorder.bean.SelectedGoodListResponseBean;
import com.valvaria.landgrafpertz.modules.sellorder.bean.TaxrateResposeBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Holds no state and no default methods; every member is a request template. Adding an endpoint
 * means adding an annotated method whose HTTP verb, relative path and parameter annotations agree,
 * because Retrofit checks them when the method is first invoked and throws
 * IllegalArgumentException on a conflict. Paths are written without a leading slash, so they
 * resolve beneath the path of the base URL instead of replacing it.
 */
public interface BaseApis {

    /**
     * Implicitly public, static and final, like every interface field. When it is passed to
     * Retrofit's baseUrl, the trailing slash is required: Retrofit rejects a base URL whose path
     * does not end in one. The slash also lets relative paths such as interface/... append under
     * the api segment instead of replacing it.
     */
    String HOST = "https://www.server.example/api/";


    /**
     * The fixed method=findOrdersList selector stays at the front of the query, and the annotated
     * parameters are appended after it in declaration order. orderStatus is bound twice, so
     * Retrofit appends two orderStatus pairs, for example orderStatus=a&orderStatus=b. A null
     * argument drops only its own pair, so passing null for one of them leaves a single
     * orderStatus. Paging values are strings and go out unchanged, for example
     * pageNo=1&pageSize=20.
     */
    @GET("interface/AppInfoController.do?method=findOrdersList")
    Observable<OrderListResponseBean> findOrdersList(
            @Query("platformId") String platformId,
            @Query("orderStatus") String orderStatus,
            @Query("receivePersion") String receivePersion,
            @Query("orderSn") String orderSn,
            @Query("orderStatus") String orderStatus2,
            @Query("times") String times,
            @Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize);


    /**
     * Both arguments are sent as plain query text with no conversion or validation here. The
     * revenue, enquiry and return statistics calls below take the same timeType and time pair, so
     * one selection can drive all of these requests.
     */
    @GET("interface/AppInfoController.do?method=getOrderRevenueTrendData")
    Observable<GetOrderRevenueTrendDataResponseBean> getOrderRevenueTrendData(
            @Query("timeType") String timeType,
            @Query("time") String time);

    /**
     * Uses the same query pair as the trend request; only the method selector and the response
     * type differ. A null time drops that parameter instead of sending an empty value.
     */
    @GET("interface/AppInfoController.do?method=getOrderRevenueStatisticsData")
    Observable<RevenueReportResponseBean> getRevenuesReport(
            @Query("timeType") String timeType,
            @Query("time") String time);

    //询价统计数据
    @GET("interface/AppInfoController.do?method=getAskForPriceStatisticsData")
    Observable<EnquiryReportStatisticsResponseBean> getEnquiryReportStatistics(
            @Query("timeType") String timeType,
            @Query("time") String time);

    //退货统计数据
    @GET("interface/AppInfoController.do?method=getSalesReturnStatisticsData")
    Observable<ReturnStatisticsResponseBean> getReturnStatistics(
            @Query("timeType") String timeType,
            @Query("time") String time);

    //配件统计数据
    @GET("interface/AppInfoController.do?method=getAccessoriesStatisticsData")
    Observable<PartStatisticsResponseBean> getPartStatistics(@Query("type") String type);

    /**
     * Multipart upload to image/upload. The token travels as a form-data part named access_token,
     * and its content and media type come from the RequestBody the caller builds. The file part
     * has no name in its annotation, so the MultipartBody.Part must already carry its own
     * Content-Disposition name and filename. The method returns a Call, so the caller chooses
     * between a blocking execute and an asynchronous enqueue.
     */
    @Multipart
    @POST("image/upload")
    Call<UploadImageResposeBean> uploadImage(@Part("access_token") RequestBody description,
                                             @Part MultipartBody.Part file);

    /**
     * Overloads the previous method with the same Java name but a different path and result type;
     * Java picks the overload by argument count. Calling it with only the file part therefore
     * sends no token part at all. As with the overload above, the file part has to be built with
     * its own form-data name, for example through MultipartBody.Part.createFormData.
     */
    @Multipart
    @POST("fileController.do?method=upload")
    Call<UpLoadImageBean> uploadImage(@Part MultipartBody.Part file);

    //底层入库物品
    @POST("interface/AppInfoController.do?method=addGoods")
    Observable<AddGoodResponseBean> addGoodForNet(@Body RequestBody data);

    //底层更新商品
    @POST("interface/AppInfoController.do?method=updateGoods")
    Observable<AddGoodResponseBean> upDateGoodForNet(@Body RequestBody data);

    //底层查看商品价格策略
    @GET("interface/AppInfoController.do?method=getCustomerLevelCustomerByGoodsId")
    Observable<GoodPriceTacticsResponseBean> getPriceTacticsData(
            @Query("platformId") String platformId,
            @Query("id") String id,
            @Query("price") String price,
            @Query("inprice") String inprice);

    //底层更新价格策略
    @POST("interface/AppInfoController.do?method=updateCustomerGoodsLevelByGoodsId")
    Observable<UpdatePriceTacticsResponseBean> upPriceTacticsForNet(@Body RequestBody data);

    //操作订单
    @GET("interface/app/order.do?method=updateOrderByAction")
    Observable<AddGoodResponseBean> getOrderCommandActionForNet(
            @Query("orderId") String orderId,
            @Query("action") String pay,
            @Query("financeRemark") String remark);

    //底层销售订单详情
    @GET("interface/AppInfoController.do?method=findDetailOrderByOrderSn")
    Observable<OrderDetailsBean> getOrderDetials(
            @Query("orderSn") String orderSn
    );

    //查询发货单信息
    @GET("interface/app/order.do?method=findSendOrderInfo")
    Observable<SendOrderInfoBean> getSendOrderInfo(@Query("orderId") String orderId,
                                                   @Query("type") String type);

    //订单发货（SendOrderWuliuChooseActivity）
    @GET("interface/app/order.do?method=sendOrder")
    Observable<AddGoodResponseBean> sendOrder(@Query("orderId") String orderId, @Query("type") String type, @Query("stationId") String stationId);

    //底层订单列表筛选条件
    @FormUrlEncoded
    @POST("interface/app/orderFlowSet.do?method=findOrderFlowSetList")
    Observable<OrderTableListResponseBean> getOrderStateList(@Field("platformId") Long platformId);

    //更改商品状态
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=updateGoodsClzt")
    Observable<UpDownShelfResponseBean> updateGoodsClzt(
            @Field("goodsId") String goodsId,
            @Field("clzt") String clzt);

    /**
     * Form-encoded POST, so goodsId travels in the request body as goodsId=value rather than in
     * the URL. A null id drops the field and leaves an empty form body. It shares
     * UpDownShelfResponseBean with the shelf-state change above, so both outcomes are read through
     * the same type.
     */
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=deleteGoodById")
    Observable<UpDownShelfResponseBean> deleteGoodById(
            @Field("goodsId") String goodsId);

    //底层报价核心待报价【状态】列表
    @GET("interface/AppInfoController.do?method=findAskForPriceList")
    Observable<NewEnquiryListRequestBean> newEnquiryList(@Query("status") String status,
                                                         @Query("customer") String customer,
                                                         @Query("carModel") String carModel,
                                                         @Query("carNum") String carNum,
                                                         @Query("askStarTime") String askStarTime,
                                                         @Query("askEndTime") String askEndTime,
                                                         @Query("pageNo") String pageNo,
                                                         @Query("pageSize") String pageSize,
                                                         @Query("platformId") String platformId);

    //按客户查询询价列表
    @GET("interface/AppInfoController.do?method=findAskForPriceList")
    Observable<NewEnquiryListRequestBean> newfindAskForPriceList(@Query("status") int status,
                                                                 @Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("customerId") String customerId);

    //底层订单列表待审核-待收款
    @GET("interface/AppInfoController.do?method=findOrdersList")
    Observable<OrderListResponseBean> newfindOrdersList(
            @Query("customerId") String readState,
            @Query("readState") int customerId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    //根据商品Id查询配件参数
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=findParameterAboutGoodType")
    Observable<FindGoodTypeBean> findGoodTypeBean(@Field("goodId") long goodId,
                                                  @Field("goodsType") int goodsType);

    //添加gtms配件参数
    @POST("interface/AppInfoController.do?method=addGoodsParameters")
    Observable<AddGoodsParametersResponseBean> addGoodsParameters(
            @Body GoodsParametersBean goodsParametersBean);

    //底层配件品牌
    @GET("interface/AppInfoController.do?method=findBrandAboutGoodType")
    Observable<FindBrandAboutGoodTypeResposeBean> findBrandAboutGoodType(
            @Query("goodsType") int goodsType);

    /* 根据车型 名称 型号 国别等查询配件信息 - 配件品牌*/
    //底层筛选品牌列表
    @GET("interface/AppInfoController.do?method=findPartsBrandByKeyWord")
    Observable<BrandResposeBean> findBrandList(@Query("keyWord") String keyWord);

    /* 根据车型 名称 型号 国别等查询配件信息 - 零件名 */
    @GET("interface/AppInfoController.do?method=getPartsStandardNameFromTimer")
    Call<PartsNameResponseBean> searchPartsByName(@Query("oe") String oe, @Query("tid") String tid);

    //根据物品品牌和型号查询物品编码
    @GET("interface/AppInfoController.do?method=findCodeByBrand")
    Observable<FindCodeByBrandResposeBean> findCodeByBrand(@Query("brandName") String brandName,
                                                           @Query("productType") String productType);

    /**
     * Takes no arguments, so the request carries only the method selector already in the path. The
     * result arrives as TaxrateResposeBean once the Observable is subscribed.
     */
    @GET("interface/AppInfoController.do?method=findTaxrate")
    Observable<TaxrateResposeBean> findTaxrate();

    /**
     * A parameterless GET like the tax-rate call. Each subscription to the returned Observable
     * sends its own request.
     */
    @GET("interface/AppInfoController.do?method=findPzName")
    Observable<EasyDamageSourceResponseBean> getEasyDamageSourceFrom();

    //易损件分类
    @GET("interface/AppInfoController.do?method=getVulnerablePartType")
    Observable<ClassfiyResponseBean> getVulnerablePartType();

    //新增客户
    @POST("interface/AppInfoController.do?method=addCustomer")
    Observable<AddCustomerResponseBean> addCustomer(@Body CustomerRequestBean customerRequestBean);

    //底层根据id查询客户详情
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=findCustomerById")
    Observable<FindCustomerByIdResponseBean> findCustomerById(@Field("id") long id);

    //根据客户id查询客户
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=findCustomerByCustomerId")
    Observable<FindCustomerResposeBean> findCustomerByCustomerId(@Field("customerId") long customerId);

    /**
     * Takes no arguments, so only the getCompanyAllLine selector is sent. Nothing in this
     * signature narrows the result to a particular company.
     */
    @GET("interface/AppInfoController.do?method=getCompanyAllLine")
    Observable<AreaDataResponseBean> findAreadListByCompanyId();

    //底层平台客户列表
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=findCustomerList")
    Observable<ClientListResponseBean> findCustomerList(@Field("pageNo") int pageNo,
                                                        @Field("pageSize") int pageSize,
                                                        @Field("keyWork") String remark,
                                                        @Field("platformIds") String platformIds);

    //客户搜索历史
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=getCustomerSearchHistoryList")
    Observable<ClientHistoryResponseBean> getSustomHistoryList(@Field("companyId") String companyId);

    //删除客户搜索历史
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=deleteCustomerSearchHistory")
    Observable<DelClientHistoryResponseBean> delSustomHistory(@Field("companyId") String companyId);

    //底层平台列表数据
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=findPlatformDefListByCompanyId")
    Observable<PlatformDataResponseBean> findPlatformDefListByCompanyId(@Field("source") int source);

    /**
     * The request bean is written as the whole body by the converter configured on the Retrofit
     * instance, so the bean's field names define the payload. Unlike the neighbouring level and
     * limit calls, this request is not form-encoded.
     */
    @POST("interface/AppInfoController.do?method=updateCustomerLimit")
    Observable<UpdateCustomerLimitResponseBean> updateCustomerLimit(
            @Body UpdateCustomerLimitRequestBean updateCustomerLimitRequestBean);

    //底层修改客户等级
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=updateCustomerLevelByCustomerId")
    Observable<UpdateCustomerLevelResponseBean> updateCustomerLevelByCustomerId(
            @Field("customerId") long customerId,
            @Field("levelId") long levelId
    );

    //底层根据客户id查询授信额度情况
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=findCustomerLimitByCustomerId")
    Observable<FindCustomerLimitResponseBean> findCustomerLimitByCustomerId(@Field("customerId") long customerId
    );

    //底层客户等级列表
    @GET("interface/AppInfoController.do?method=findCustomerLevelList")
    Observable<CustomerLevelListResponsBean> findCustomerLevelList(@Query("platformId") String platformId);

    //底层订单配送回执
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=getDeliveryReceiptRecord")
    Observable<DeliveryReceiptRecordResponseBean> getDeliveryReceiptRecord(@Field("orderSn") String orderSn);

    //底层订单付款记录
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=getOrderPaymentRecord")
    Observable<PaymentRecordResponseBean> getOrderPaymentRecord(@Field("orderSn") String orderSn);

    //底层根据im名称查询客户
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=getCustomerByImUserName")
    Observable<CustomerResponseBean> getCustomerByImUserName(@Field("imUserName") String imUserName);

    //底层下单后代报价列表
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=findAskForPriceByCompanyId")
    Observable<NewEnquiryListRequestBean> findAskForPriceByCompanyId(@Field("buyerId") String buyerId,
                                                                     @Field("pageNo") int pageNo,
                                                                     @Field("pageSize") int pageSize
    );

    //按买家查询订单列表
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=findOrdersByCompanyId")
    Observable<OrderListResponseBean> findOrdersByCompanyId(@Field("buyerId") String buyerId,
                                                            @Field("pageNo") int pageNo,
                                                            @Field("pageSize") int pageSize);


    //底层获取时间轴
    @GET("interface/AppInfoController.do?method=findLogsByOrderSn")
    Observable<TimeLineBean> getTimeLineBean(@Query("orderSn") String orderSn
    );


    //底层取消询价(根据询价Id把某条询价取消)
    @GET("interface/app/order.do?method=cancelOrder")
    Observable<SourceResponseBean> cancelOrder(@Query("orderId") String orderId, @Query("content") String reason);

    //底层根据Id判断询价状态
    @GET("interface/AppInfoController.do?method=getAskForPriceByKeyId")
    Observable<EnquiryDetialsResponseBean> enquiryDetials(@Query("keyId") String orderId);

    //提交报价
    @POST("interface/AppInfoController.do?method=saveAnswer")
    Observable<ReportPriceResponseBean> submitReportPrice(@Query("askId") String askId,
                                                          @Query("sendFee") String sendFee,
                                                          @Body RequestBody data);

    //底层销售订单的转单员工名单
    @GET("interface/app/employee.do?method=listEmployee")
    Observable<JavaHttpResponse<ListEmployeeDataBean>> listEmployee
    (@Query("keyword") String keyword, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    //底层转单接口
    @GET("interface/app/order.do?method=transferOrder")
    Observable<SourceResponseBean> transferOrder(@Query("orderId") String orderId, @Query("employeeIds") String employeeIds);

    //底层搜索报价接口
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=getAskForPriceForGoodsHistory")
    Observable<EnquiryDetialsResponseBean> reportHistory(@Field("thisAskId") String thisAskId,
                                                         @Field("partName") String partName,
                                                         @Field("partCode") String partCode);

    //底层获取报价的单据来源
    @GET("interface/AppInfoController.do?method=getQualityAndWarranty")
    Observable<SourceResponseBean> getSourceFrom();


    //底层业务核对提购模块接口
    @POST("interface/app/order.do?method=businessReview")
    Observable<AddGoodResponseBean> businessReviewForNet(@Body RequestBody data);

    //根据id查询货品信息
    @GET("interface/wms/wmsGoods/getWmsGoodsById.do")
    Observable<GoodDetaisResponseBean> getGoodDetails(@Query("goodsId") String goodsId,
                                                      @Query("Id") String customerId);

    //查询TMS订单信息
    @FormUrlEncoded
    @POST("interface/wms/sudaOrder/getTmsOrderInfo.do")
    Call<GoodsOrderDetailResponseBean> getTmsOrderInfo(@Field("orderSn") String orderSn);


    //GTMS下单接口
    @FormUrlEncoded
    @POST("interface/wms/sudaOrder/createTmsOrder.do")
    Call<CreateGoodsOrderResposeBean> createTmsOrder(
            @Field("userCode") String orderUrl,
            @Field("stationId") String userId,
            @Field("consignerId") String type,
            @Field("consignerCompany") String consignerCompany,
            @Field("consigner") String consigner,
            @Field("consignerMobile") String consignerMobile,
            @Field("consignerAddress") String consignerAddress,
            @Field("receiveId") String receiveId,
            @Field("receiveCompany") String receiveCompany,
            @Field("receivePerson") String receivePerson,
            @Field("receiveTelephone") String receiveTelephone,
            @Field("receiveAddress") String receiveAddress,
            @Field("collectionPayment") String collectionPayment,
            @Field("lineId") String lineId,
            @Field("lineSnId") String lineSnId,
            @Field("feeGoodsCount") String feeGoodsCount,
            @Field("remark") String remark,
            @Field("orderSource") String orderSource,
            @Field("formPayType") String formPayType,
            @Field("trPayer") String trPayer,
            @Field("insurance") String insurance);

    @POST("interface/wms/sudaOrder/createTmsOrder.do")
    Call<CreateGoodsOrderResposeBean> createTmsOrder(@Body CreateGoodsOrderRequestBean
                                                             mCreateGoodsOrderRequestBean);


    //GTMS申请开通客户
    @FormUrlEncoded
    @POST("interface/tms/stationApp/createCustomer.do")
    Call<AddClientNewResponseBean> createCustomer(@Field("name") String name,
                                                  @Field("type") String type,
                                                  @Field("contractName") String contractName,
                                                  @Field("contractMobile") String contractMobile,
                                                  @Field("areaId") String areaId,
                                                  @Field("address") String address,
                                                  @Field("stationId") String stationId);

    //查询网点下面的所有客户
    @FormUrlEncoded
    @POST("interface/ddt/DDTClientController/queryCustomers.do")
    Call<ClientListBean> queryCustomers(@Field("stationId") String stationId,
                                        @Field("searchValue") String searchValue,
                                        @Field("pageNo") String pageNo,
                                        @Field("pageSize") String pageSize);

    //获取网点信息
    @FormUrlEncoded
    @POST("interface/wms/ycSend/getServiceStation.do")
    Call<SelectedLogisticsBean> getServiceStation(@Field("companyId") String companyId,
                                                  @Field("searchValue") String searchValue,
                                                  @Field("pageNo") String pageNo,
                                                  @Field("pageSize") String pageSize);

    /**
     * Form-encoded charge lookup. All four values are strings, so a count of 3 must be passed as
     * "3". Retrofit leaves out any field whose argument is null rather than sending an empty
     * value. The result comes back through a Call, not an Observable.
     */
    @FormUrlEncoded
    @POST("interface/tms/stationApp/getTransportCharge.do")
    Call<TransportChargeBean> getTransportCharge(
            @Field("consignerId") String consignerId,
            @Field("receiveId") String receiveId,
            @Field("trPayer") String trPayer,
            @Field("count") String count);

    //获取线路和线路编码
    @FormUrlEncoded
    @POST("interface/tms/stationAppCreateDetails/getLineAndLineSnByCustomerId.do")
    Call<LineBean> getLineAndLineSnByCustomerId(@Field("stationId") String stationId,
                                                @Field("customerId") String customerId);


    /**
     * A POST with no parameters. Retrofit still sends an empty request body, because POST requires
     * one, and the whole response is mapped into AllCitiesBean.
     */
    @POST("interface/basicData/allAreas.do")
    Call<AllCitiesBean> allAreas();

    /**
     * Sends the login form. Each argument becomes a URL-encoded body field in declaration order,
     * for example userName=...&password=...&uuId=..., and a null argument leaves its field out.
     * version and releaseChannel are plain strings supplied by the caller. LogCallBean arrives
     * when the Observable is subscribed, and disposing the subscription cancels the underlying
     * HTTP call.
     */
    @FormUrlEncoded
    @POST("interface/wms/user/login.do")
    Observable<LogCallBean> login(@Field("userName") String userName,
                                  @Field("password") String password,
                                  @Field("uuId") String uuId,
                                  @Field("clientType") String clientType,
                                  @Field("driverId") String driverId,
                                  @Field("releaseChannel") String releaseChannel,
                                  @Field("version") String version);


    /**
     * Paging values and goodsType are strings, so callers pass text such as "1" and "20" rather
     * than numbers. A null keyWord leaves that field out of the form.
     */
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=findGoodsList")
    Observable<SelectedGoodListResponseBean> getSelectedGoodsList(
            @Field("pageNo") String pageNo,
            @Field("pageSize") String pageSize,
            @Field("keyWord") String keyWord,
            @Field("goodsType") String goodsType
    );


    @FormUrlEncoded
    @POST("interface/wms/uqiOrderInfo/orderList.do")
    Observable<OrderListBean> orderList(
            @FieldMap Map<String, String> params
    );

    /**
     * Uses the same map-driven form as orderList, with the same null rules. Retrofit URL-encodes
     * keys and values itself, because encoded defaults to false, so entries should hold raw text
     * rather than pre-encoded values.
     */
    @FormUrlEncoded
    @POST("interface/wms/wmsGoods/queryWmsGoods.do")
    Observable<GoodListCallBean> goodsList(
            @FieldMap Map<String, String> params
    );


    //底层组合配件商品品牌品类规格
    @GET("interface/AppInfoController.do?method=findBrandAboutGoodType")
    Observable<GoodBrandResponseBean> getGoodsBrandList(@Query("goodsType") String id);


    /**
     * goodsType is an int and is sent as its decimal text, so 5 becomes goodsType=5. Unlike the
     * String parameters elsewhere, it can never be null, so it is never left out.
     */
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=findPropertyByGoodType")
    Observable<ByGoodBean> byGoodBean(@Field("goodsType") int id);


    /**
     * Sends three form fields, and any null argument is left out of the body. A lookup with only
     * goodsType and brand set therefore sends just those two fields.
     */
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=findMatchDataByBrandAndNum")
    Observable<GoodsMateBean> goodsMateBean(@Field("goodsType") String goodsType,
                                            @Field("brand") String brand,
                                            @Field("productNumber") String productNumber);


    //订单状态，按钮颜色
    @GET("interface/AppInfoController.do?method=getStatisticalData")
    Observable<TopAndBottomOrderResponseBean> getTopAndBottomOrderData();


    //底层销售订单和订单列表创造订单
    @POST("interface/AppInfoController.do?method=salesOrder")
    Observable<CreatOrderResponseBean> sellOrderForNet(@Body RequestBody csr);


    //底层根据客户id查询客户数据
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=getAddressAndAvailableBalAboutCustomer")
    Observable<ClientInforReponseBean> getClientInform(@Field("wmsCustomerId") Long id);

    //根据客户id查询地址和可用余额
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=getAddressAndAvailableBalAboutCustomer")
    Observable<JavaHttpResponse<GetAddressAndAvailableBalBean>> getAddressAndAvailableBalAboutCustomer(
            @Field("wmsCustomerId") long wmsCustomerId);

    //新增或修改客户地址
    @POST("interface/AppInfoController.do?method=addOrUpdateCustomerAddress")
    Observable<JavaHttpResponse<Object>> addOrUpdateCustomerAddress(@Body CustomerAddressInfoBean addressInfoBean);

    //删除客户地址
    @FormUrlEncoded
    @POST("interface/AppInfoController.do?method=deleteCustomerAddress")
    Observable<JavaHttpResponse<Object>> deleteCustomerAddress(@Field("id") int id);
}
