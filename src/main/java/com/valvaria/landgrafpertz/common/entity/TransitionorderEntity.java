package com.valvaria.landgrafpertz.common.entity;

public class TransitionorderEntity {
}
