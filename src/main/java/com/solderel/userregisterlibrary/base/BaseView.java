package com.solderel.userregisterlibrary.base;

/**
 * MVP 中的 View 标记接口
 */
public interface BaseView {
}
