/*
 * Declares an empty public class in the bean package, without members.
 */
package com.solderel.epc.bean;

public class EPCAdressSelecteBean {
}
