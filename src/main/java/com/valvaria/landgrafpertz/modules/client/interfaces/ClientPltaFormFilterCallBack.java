/*
 * Single-method callback that hands an id and a plate number to implementers.
 */
package com.valvaria.landgrafpertz.modules.client.interfaces;

public interface ClientPltaFormFilterCallBack {

    void stateParameter(String id, String plateNumber);

}
