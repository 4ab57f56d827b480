/*
 * Reads the current principal from the security context and casts it to LoginUser.
 */
package com.SolviNor.common.utils;

import com.SolviNor.common.core.domain.model.LoginUser;

import org.springframework.security.core.context.SecurityContextHolder;

/**
 * 安全服务工具类
 */
public class SecurityUtils
{
    /**
     * 获取当前登录用户
     */
    public static LoginUser getLoginUser()
    {
        // Throws when the context holds no authentication or holds a principal of another type.
        return (LoginUser) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
    }

    /**
     * 获取当前用户编号
     */
    public static Long getUserId()
    {
        return getLoginUser().getUserId();
    }
}
