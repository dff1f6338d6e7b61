/*
 * Defines a field annotation holding an int value, which reflection can read at run time.
 */
package com.solderel.userregisterlibrary.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//注解可以影响的范围，我们通常给类、字段、方法注解
@Target({ElementType.FIELD})
//注解的作用范围，我们将程序编译好后注解信息仍然在.class中保存
@Retention(RetentionPolicy.RUNTIME)
//注解的定义规则，注意需要用@符号
public @interface InjectView {
    // A field annotated without a value reads as -1.
    int value() default -1;
}
