package com.SolviNor.common.annotation;

import com.SolviNor.common.enums.BusinessType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自定义操作日志记录注解
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Log
{
    /** 模块 */
    String title() default "";

    /** 功能 */
    BusinessType businessType();
}
