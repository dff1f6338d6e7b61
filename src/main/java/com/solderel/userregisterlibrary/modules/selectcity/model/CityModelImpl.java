/*
 * Supplies the city list by returning the Java base API's area city list call as an RxJava
 * Observable, and leaves the choice of threads and the subscription to the caller.
 */
package com.solderel.userregisterlibrary.modules.selectcity.model;

import com.solderel.userregisterlibrary.model.net.retrofit.RetrofitHelper;
import com.solderel.userregisterlibrary.modules.selectcity.bean.GetCityListRequestBean;

import io.reactivex.Observable;

public class CityModelImpl implements ICityModel {
    @Override
    public Observable<GetCityListRequestBean> loadCity() {
        return RetrofitHelper.getJAVABaseApi().areaGetCityList();
    }
}
