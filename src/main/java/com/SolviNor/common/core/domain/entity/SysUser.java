/*
 * Holds one sys_user row as a bean that the mapper fills and LoginUser wraps for Spring Security.
 * @JsonIgnore keeps the password out of any JSON that Jackson writes, though the getter still
 * returns it in code.
 */
package com.SolviNor.common.core.domain.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * 用户对象 sys_user
 */
public class SysUser
{
    /** 用户编号 */
    private Long userId;

    /** 部门编号（200学生 201招聘者） */
    private Long deptId;

    /** 用户账号 */
    private String userName;

    /** 用户昵称 */
    private String nickName;

    /** 手机号码 */
    private String phonenumber;

    /** 头像地址 */
    private String avatar;

    /** 密码 */
    @JsonIgnore
    private String password;

    /**
     * Read through LoginUser, so SecurityUtils.getUserId returns this value, and the login lookup
     * uses it to load permissions.
     */
    public Long getUserId()
    {
        return userId;
    }

    public void setUserId(Long userId)
    {
        this.userId = userId;
    }

    public Long getDeptId()
    {
        return deptId;
    }

    public void setDeptId(Long deptId)
    {
        this.deptId = deptId;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getNickName()
    {
        return nickName;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    public String getPhonenumber()
    {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber)
    {
        this.phonenumber = phonenumber;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    /**
     * Reached through LoginUser.getPassword, whose value the BCrypt encoder compares with the
     * submitted password at login.
     */
    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }
}
