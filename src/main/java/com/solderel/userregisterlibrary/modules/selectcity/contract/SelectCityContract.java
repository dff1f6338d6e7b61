/*
 * Pairs the city picker's view and presenter. The presenter's getCityList fetches the cities and
 * the view receives them through showCitys, with showLoading declared for a busy state.
 */
package com.solderel.userregisterlibrary.modules.selectcity.contract;

import com.solderel.userregisterlibrary.base.BasePresenter;
import com.solderel.userregisterlibrary.base.BaseView;
import com.solderel.userregisterlibrary.modules.selectcity.bean.CityBean;

import java.util.List;

public interface SelectCityContract {
    interface View extends BaseView {
        void showCitys(List<CityBean> data);

        void showLoading();
    }

    interface Presenter extends BasePresenter<SelectCityContract.View> {
        void getCityList();
    }
}
