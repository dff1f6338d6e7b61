/*
 * Declares an empty public class that holds no state or behaviour.
 */
package com.solderel.epc.bean;

public class EPCBean {



}
