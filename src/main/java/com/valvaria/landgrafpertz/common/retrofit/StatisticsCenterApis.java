/*
 * Retrofit interface for the statistics centre. Each method sends a GET to the same controller
 * path, with the method chosen by a fixed query inside the path, and returns an RxJava Observable
 * parsed into an enquiry bean. The four page-list calls share cycleType, pageNo, pageSize,
 * startTime and endTime, all strings. The chart call takes a keyword, a statisticType, a startDate
 * and an endDate. Retrofit leaves a null @Query value out of the URL, so either of the two forms
 * of the period can be omitted.
 */
package com.valvaria.landgrafpertz.common.retrofit;

import com.valvaria.landgrafpertz.modules.enquiry.bean.AreaStatisBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.AskForPriceStatisticChartResponseBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.ClientStatisBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.GoodsStatisBean;
import com.valvaria.landgrafpertz.modules.enquiry.bean.StaffStatisBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The statistics centre of the business server: the enquiry chart and the enquiry statistics
 * by goods, staff, area and client. A period is either a cycle type or a start and end date.
 */
public interface StatisticsCenterApis {

    /**
     * Shares the BaseApis base URL, so the relative paths below resolve against the same server.
     */
    String HOST = BaseApis.HOST;

    //询价统计图表
    @GET("interface/StatisticsCenterController.do?method=askForPriceStatisticChart")
    Observable<AskForPriceStatisticChartResponseBean> askForPriceStatisticChartController(
            @Query("keyword") String keyword,
            @Query("statisticType") String statisticType,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate);

    //按区域统计
    @GET("interface/StatisticsCenterController.do?method=findAreaPageList")
    Observable<AreaStatisBean> findAreaPageList(
            @Query("cycleType") String cycleType,
            @Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime);

    //按客户统计
    @GET("interface/StatisticsCenterController.do?method=findClientPageList")
    Observable<ClientStatisBean> findClientPageList(
            @Query("cycleType") String cycleType,
            @Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime);

    //按商品统计
    @GET("interface/StatisticsCenterController.do?method=findGoodPageList")
    Observable<GoodsStatisBean> findGoodPageList(
            @Query("cycleType") String cycleType,
            @Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime);

    //按员工统计
    @GET("interface/StatisticsCenterController.do?method=findStaffPageList")
    Observable<StaffStatisBean> findStaffPageList(
            @Query("cycleType") String cycleType,
            @Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime);
}
