/*
 * Adapts a SysUser and its permission strings to Spring Security's UserDetails. The login lookup
 * in SecurityConfig returns it, and SecurityUtils casts the principal back to it. Name and
 * password come from the wrapped user.
 */
package com.SolviNor.common.core.domain.model;

import com.SolviNor.common.core.domain.entity.SysUser;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * 登录用户身份权限
 */
public class LoginUser implements UserDetails
{
    private static final long serialVersionUID = 1L;

    /** 用户信息 */
    private final SysUser user;

    /** 权限列表 */
    private final Set<String> permissions;

    public LoginUser(SysUser user, Set<String> permissions)
    {
        this.user = user;
        this.permissions = permissions;
    }

    public Long getUserId()
    {
        return user.getUserId();
    }

    public Set<String> getPermissions()
    {
        return permissions;
    }

    @Override
    public String getPassword()
    {
        return user.getPassword();
    }

    @Override
    public String getUsername()
    {
        return user.getUserName();
    }

    @Override
    public Collection<? extends GrantedAuthority> getAuthorities()
    {
        // No authorities are granted; permission checks go through getPermissions and
        // PermissionService instead of role authorities.
        return Collections.emptyList();
    }

    /**
     * All four status checks return true, so no account is ever treated as expired, locked or
     * disabled.
     */
    @Override
    public boolean isAccountNonExpired()
    {
        return true;
    }

    @Override
    public boolean isAccountNonLocked()
    {
        return true;
    }

    @Override
    public boolean isCredentialsNonExpired()
    {
        return true;
    }

    @Override
    public boolean isEnabled()
    {
        return true;
    }
}
