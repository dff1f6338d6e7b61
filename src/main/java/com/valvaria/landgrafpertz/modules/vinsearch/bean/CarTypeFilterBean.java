package com.valvaria.landgrafpertz.modules.vinsearch.bean;

public class CarTypeFilterBean {
}
