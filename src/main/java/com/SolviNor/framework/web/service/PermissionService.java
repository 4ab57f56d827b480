/*
 * Registered as the bean named ss, so security expressions can call its check by that name.
 */
package com.SolviNor.framework.web.service;

import com.SolviNor.common.utils.SecurityUtils;

import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * 自定义权限实现，ss取自SpringSecurity首字母
 */
@Service("ss")
public class PermissionService
{
    /** 所有权限标识 */
    private static final String ALL_PERMISSION = "*:*:*";

    /**
     * 验证用户是否具备某权限
     */
    public boolean hasPermi(String permission)
    {
        Set<String> permissions = SecurityUtils.getLoginUser().getPermissions();
        // The wildcard grants every permission; otherwise the exact string must be in the user's
        // set.
        return permissions.contains(ALL_PERMISSION) || permissions.contains(permission);
    }
}
