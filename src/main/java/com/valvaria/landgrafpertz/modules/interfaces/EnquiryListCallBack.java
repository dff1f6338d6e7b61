package com.valvaria.landgrafpertz.modules.interfaces;

/**
 * Lets the host of an enquiry list push new filters into it (resetParameter) or clear them
 * (refresh); both reload the list from page 1.
 */
public interface EnquiryListCallBack {

    void resetParameter(String platfrom_id, String customer, String carModel, String carNum, String askStarTime, String askEndTime);

    void refresh();
}
