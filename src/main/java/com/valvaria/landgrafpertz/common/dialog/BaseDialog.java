/*
 * Base dialog that builds its content through a shared static DialogUtils instance and holds the
 * province, city and district data for a three-wheel picker. initProvinceDatas parses a JSON
 * string into a ProvinceBean tree. preDatas flattens that tree into static lists and maps of
 * AreaIds keyed by name. updateCities and updateAreas then refill the city and district wheels
 * from those maps as the selection moves, and record the current picks. setContentView and
 * initWindow act on the static dialog, not on this instance, so an instance must have been created
 * through DialogUtils.getInstance first, and inflater must be set.
 */
package com.valvaria.landgrafpertz.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.valvaria.landgrafpertz.common.dialog.bean.AreaIds;
import com.valvaria.landgrafpertz.common.dialog.bean.CityBean;
import com.valvaria.landgrafpertz.common.dialog.bean.DistrictBean;
import com.valvaria.landgrafpertz.common.dialog.bean.ProvinceBean;
import com.valvaria.landgrafpertz.common.dialog.wheel.ArrayWheelAdapter;
import com.valvaria.landgrafpertz.common.dialog.wheel.other.WheelView;
import com.valvaria.landgrafpertz.common.entity.AllCitiesBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseDialog extends Dialog {
    /**
     * Assigned by DialogUtils.getInstance to the latest instance it creates; every content,
     * window, dismiss and show call goes through it.
     */
    static protected DialogUtils dialog;
    /**
     * Stays null unless setDialogContext is called; the DialogUtils constructors set it.
     */
    private Context context = null;
    /**
     * Null in these constructors; setContentView fails unless a subclass assigns it, as the
     * DialogUtils constructors do.
     */
    protected LayoutInflater inflater = null;
    private View view;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public Context getDialogContext() {
        return context;
    }

    public void setDialogContext(Context context) {
        this.context = context;
    }

    protected BaseDialog(Context context, boolean cancelable,
                         DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent and kept so getView can find child views after the content is
        // set.
        view = inflater.inflate(layoutResID, null);
        // Content is placed on the shared dialog, which may be a different instance from this one.
        dialog.setContentView(view);
    }

    public View getView() {
        return view;
    }

    public void initWindow(int gravity, int width, int height, int style) {
        // Sets gravity, size and animation style on the shared dialog's window, so call it after
        // setContentView, as the DialogUtils methods do.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(gravity);
        dialogWindow.setLayout(width, height);
        dialogWindow.setWindowAnimations(style);
    }

    /**
     * Shared across all instances; each preDatas call with data replaces the provinces. Cities
     * and districts are keyed by name, so two places with the same name overwrite each other.
     */
    static protected List<AreaIds> provinceDatas = new ArrayList<AreaIds>();
    static protected Map<String, List<AreaIds>> citisDatasMap = new HashMap<String, List<AreaIds>>();
    static protected Map<String, List<AreaIds>> districtDatasMap = new HashMap<String, List<AreaIds>>();
    /**
     * The picker's current picks, which start as empty AreaIds. updateCities, updateAreas and the
     * district wheel listener update them.
     */
    protected AreaIds currentProviceName = new AreaIds();
    protected AreaIds currentCityName = new AreaIds();
    protected AreaIds currentDistrictName = new AreaIds();

    /**
     * Expects {"resultList":[{"id","name","children":[{"id","name","children"?}]}]}. Ids and names
     * are read as strings, and every province must have a "children" array. On a JSONException the
     * stack trace is printed and the provinces completed so far are returned; the one being parsed
     * is dropped, because it is added only after all its cities are read.
     */
    public static List<ProvinceBean> initProvinceDatas(Context context, String cities) {
        List<ProvinceBean> provinceBeanList = new ArrayList<>();
        if (provinceBeanList.size() > 0) {
            provinceBeanList.clear();
        }
        try {
            JSONObject object = new JSONObject(cities);
            JSONArray array = object.getJSONArray("resultList");
            // 解析省数据
            for (int i = 0; i < array.length(); i++) {
                JSONObject provinceObject = array.getJSONObject(i);
                ProvinceBean provinceBean = new ProvinceBean();
                provinceBean.setArea_id(provinceObject.getString("id"));
                provinceBean.setName(provinceObject.getString("name"));
                List<CityBean> cityBeanList = new ArrayList<>();
                JSONArray jsonCityArray = provinceObject.getJSONArray("children");
                // 解析市数据
                for (int j = 0; j < jsonCityArray.length(); j++) {
                    JSONObject cityObject = jsonCityArray.getJSONObject(j);
                    CityBean cityBean = new CityBean();
                    cityBean.setArea_id(cityObject.getString("id"));
                    cityBean.setName(cityObject.getString("name"));
                    List<DistrictBean> districtBeanList = new ArrayList<>();
                    // A city without districts gets one placeholder district with empty id and
                    // name, so each district list has at least one entry and updateAreas can read
                    // its first element.
                    if (cityObject.has("children")) {
                        // 解析区数据
                        JSONArray districtJsonArray = cityObject.getJSONArray("children");
                        for (int k = 0; k < districtJsonArray.length(); k++) {
                            JSONObject districtObject = districtJsonArray.getJSONObject(k);
                            DistrictBean districtBean = new DistrictBean();
                            districtBean.setArea_id(districtObject.getString("id"));
                            districtBean.setName(districtObject.getString("name"));
                            districtBeanList.add(districtBean);
                        }
                    } else {
                        DistrictBean districtBean = new DistrictBean();
                        districtBean.setArea_id("");
                        districtBean.setName("");
                        districtBeanList.add(districtBean);
                    }
                    cityBean.setDistrictList(districtBeanList);
                    cityBeanList.add(cityBean);
                }
                provinceBean.setCityList(cityBeanList);
                provinceBeanList.add(provinceBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return provinceBeanList;
    }

    /**
     * A null or empty list returns at once and keeps the previous data. Otherwise the province
     * list is rebuilt, but the two maps are not cleared, so older names not overwritten stay in
     * them.
     */
    public static void preDatas(List<ProvinceBean> provinceBeanList) {
        if (provinceBeanList == null || provinceBeanList.isEmpty()) {
            return;
        } else {
            provinceDatas.clear();
            for (int i = 0; i < provinceBeanList.size(); i++) {
                AreaIds tempProvinv = new AreaIds();
                tempProvinv.setId(provinceBeanList.get(i).getArea_id());
                tempProvinv.setName(provinceBeanList.get(i).getName());
                provinceDatas.add(tempProvinv);
                List<CityBean> cityBeanList = provinceBeanList.get(i).getCityList();
                List<AreaIds> citys = new ArrayList<>();

                for (int j = 0; j < cityBeanList.size(); j++) {
                    AreaIds tempCity = new AreaIds();
                    tempCity.setId(cityBeanList.get(j).getArea_id());
                    tempCity.setName(cityBeanList.get(j).getName());
                    citys.add(tempCity);
                    List<DistrictBean> districtBeanList = cityBeanList.get(j).getDistrictList();
                    List<AreaIds> districts = new ArrayList<>();
                    DistrictBean[] tempDistricts = new DistrictBean[districtBeanList.size()];
                    for (int k = 0; k < districtBeanList.size(); k++) {
                        DistrictBean tempDistrict = new DistrictBean(
                                districtBeanList.get(k).getArea_id(), districtBeanList.get(k)
                                .getName());
                        tempDistricts[k] = tempDistrict;
                        AreaIds bean = new AreaIds();
                        bean.setId(tempDistrict.getArea_id());
                        bean.setName(tempDistrict.getName());
                        districts.add(bean);
                    }
                    // citys.get(j) is the city added just above, so each district list is stored
                    // under its own city's name.
                    districtDatasMap.put(citys.get(j).getName(), districts);
                }
                // The city list is stored under the province name, which updateCities uses to look
                // it up.
                citisDatasMap.put(provinceBeanList.get(i).getName(), citys);
            }
        }
    }

    /**
     * Does the same flattening as the overload above, but from AllCitiesBean entries; each id is
     * turned to text by string concatenation.
     */
    public static void preDatas(List<AllCitiesBean.ResultListBean> provinceBeanList, int type) {
        if (provinceBeanList == null || provinceBeanList.isEmpty()) {
            return;
        } else {
            provinceDatas.clear();
            for (int i = 0; i < provinceBeanList.size(); i++) {
                AreaIds tempProvinv = new AreaIds();
                AllCitiesBean.ResultListBean resultListBean = provinceBeanList.get(i);
                tempProvinv.setId(resultListBean.getId() + "");
                tempProvinv.setName(resultListBean.getName());
                provinceDatas.add(tempProvinv);
                List<AllCitiesBean.ResultListBean.ChildrenBeanX> childrenBeanXList = resultListBean.getChildren();
                List<AreaIds> citys = new ArrayList<>();

                for (int j = 0; j < childrenBeanXList.size(); j++) {
                    AreaIds tempCity = new AreaIds();
                    tempCity.setId(childrenBeanXList.get(j).getId() + "");
                    tempCity.setName(childrenBeanXList.get(j).getName());
                    citys.add(tempCity);
                    // Unlike initProvinceDatas, nothing here adds a placeholder, so a city with no
                    // children gets an empty district list.
                    List<AllCitiesBean.ResultListBean.ChildrenBeanX.ChildrenBean> chidrenBeanXList = childrenBeanXList.get(j).getChildren();
                    List<AreaIds> districts = new ArrayList<>();
                    DistrictBean[] tempDistricts = new DistrictBean[chidrenBeanXList.size()];
                    for (int k = 0; k < chidrenBeanXList.size(); k++) {
                        DistrictBean tempDistrict = new DistrictBean(
                                chidrenBeanXList.get(k).getId() + "", chidrenBeanXList.get(k)
                                .getName());
                        tempDistricts[k] = tempDistrict;
                        AreaIds bean = new AreaIds();
                        bean.setId(tempDistrict.getArea_id());
                        bean.setName(tempDistrict.getName());
                        districts.add(bean);
                    }
                    districtDatasMap.put(citys.get(j).getName(), districts);
                }
                citisDatasMap.put(provinceBeanList.get(i).getName(), citys);
            }
        }
    }

    /**
     * Runs only when the province wheel index lies inside provinceDatas, so with no data nothing
     * changes. It fills the city wheel with that province's cities, resets it to the first city,
     * then cascades to updateAreas so the districts follow.
     */
    protected void updateCities(Context context, WheelView provine, WheelView city,
                                WheelView district) {
        int pCurrent = provine.getCurrentItem();
        if (pCurrent < provinceDatas.size()) {
            currentProviceName = provinceDatas.get(pCurrent);
            List<AreaIds> areas = citisDatasMap.get(currentProviceName.getName());
            ArrayWheelAdapter<AreaIds> cityAdapter = new ArrayWheelAdapter<>(context, areas);
            city.setViewAdapter(cityAdapter);
            city.setCurrentItem(0);
            updateAreas(context, city, district);
        }
    }

    /**
     * Depends on currentProviceName, so it must run after updateCities has set it. If no city list
     * is stored for that name, for example while the pick is still the initial empty AreaIds, it
     * returns without changes.
     */
    protected void updateAreas(Context context, WheelView city, WheelView district) {
        int cCurrent = city.getCurrentItem();
        List<AreaIds> areaIdsList = citisDatasMap.get(currentProviceName.getName());
        if (areaIdsList == null) {
            return;
        }
        // Takes the city at the city wheel's index, then its district list by city name.
        currentCityName = areaIdsList.get(cCurrent);
        List<AreaIds> areas = districtDatasMap.get(currentCityName.getName());
        // Picks the first district and resets the district wheel to it; this needs the city's
        // district list to be non-empty.
        currentDistrictName = areas.get(0);
        ArrayWheelAdapter<AreaIds> areaAdapter = new ArrayWheelAdapter<AreaIds>(context, areas);
        district.setViewAdapter(areaAdapter);
        district.setCurrentItem(0);
    }
}
