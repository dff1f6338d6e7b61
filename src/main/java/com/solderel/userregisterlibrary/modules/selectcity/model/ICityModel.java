/*
 * Gives the city list as an RxJava Observable of the request bean; CityModelImpl implements it.
 */
package com.solderel.userregisterlibrary.modules.selectcity.model;

import com.solderel.userregisterlibrary.modules.selectcity.bean.GetCityListRequestBean;

import io.reactivex.Observable;

public interface ICityModel {
    Observable<GetCityListRequestBean> loadCity();
}
