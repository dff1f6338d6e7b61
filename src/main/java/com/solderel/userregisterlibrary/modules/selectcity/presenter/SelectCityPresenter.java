/*
 * Loads the city list for the city-picker view. getCityList subscribes to the Observable from
 * CityModelImpl on the io scheduler, receives results on the Android main thread, and passes the
 * cities from a successful reply to the view. The subscription's Disposable goes to addSubscribe
 * from RxPresenter. mView, also from RxPresenter, must be set before a reply arrives.
 */
package com.solderel.userregisterlibrary.modules.selectcity.presenter;

import com.solderel.userregisterlibrary.base.RxPresenter;
import com.solderel.userregisterlibrary.modules.selectcity.bean.CityBean;
import com.solderel.userregisterlibrary.modules.selectcity.bean.GetCityListRequestBean;
import com.solderel.userregisterlibrary.modules.selectcity.contract.SelectCityContract;
import com.solderel.userregisterlibrary.modules.selectcity.model.CityModelImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SelectCityPresenter extends RxPresenter<SelectCityContract.View> implements SelectCityContract.Presenter {
    CityModelImpl cityModel = new CityModelImpl();

    @Override
    public void getCityList() {
        // The request runs on the io scheduler and the callbacks run on the main thread, so
        // showCitys can touch views.
        cityModel.loadCity().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetCityListRequestBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(GetCityListRequestBean getCityListRequestBean) {
                        if (getCityListRequestBean != null) {
                            // Only the code 000000 counts as success. Any other code, a null reply
                            // or a null city list leaves the view uncalled.
                            if ("000000".equals(getCityListRequestBean.getCode())) {
                                List<CityBean> data = getCityListRequestBean.getResult().getCity();
                                if (data != null) {
                                    mView.showCitys(data);
                                }
                            } else {
                                getCityListRequestBean.getMessage();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only prints its stack trace, and the view is not told.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
