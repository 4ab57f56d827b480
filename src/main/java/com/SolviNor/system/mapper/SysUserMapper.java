package com.SolviNor.system.mapper;

import com.SolviNor.common.core.domain.entity.SysUser;

import java.util.Set;

/**
 * 用户表 数据层
 */
public interface SysUserMapper
{
    /**
     * 通过用户ID查询用户
     */
    public SysUser selectUserById(Long userId);

    /**
     * 通过用户ID查询用户
     */
    public SysUser selectUserByUserId(Long userId);

    /**
     * 通过用户名查询用户（登录）
     */
    public SysUser selectUserByUserName(String userName);

    /**
     * 查询用户的权限
     */
    public Set<String> selectPermsByUserId(Long userId);
}
