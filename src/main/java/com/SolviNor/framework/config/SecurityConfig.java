/*
 * Sets up stateless HTTP Basic authentication for every request. Users are loaded from sys_user
 * through SysUserMapper, and passwords are checked with BCrypt. The loaded LoginUser becomes the
 * principal that SecurityUtils and PermissionService read. @EnableMethodSecurity turns on
 * method-level security annotations.
 */
package com.SolviNor.framework.config;

import com.SolviNor.common.core.domain.entity.SysUser;
import com.SolviNor.common.core.domain.model.LoginUser;
import com.SolviNor.system.mapper.SysUserMapper;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.method.configuration.EnableMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;

/**
 * spring security配置：HTTP Basic 登录 sys_user，无会话
 */
@Configuration
@EnableMethodSecurity
public class SecurityConfig
{
    @Bean
    public SecurityFilterChain filterChain(HttpSecurity http) throws Exception
    {
        // With CSRF off and no session kept, each request is authenticated only by its own Basic
        // header, and any request without valid credentials is rejected.
        http.csrf().disable()
                .sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS)
                .and().authorizeHttpRequests().anyRequest().authenticated()
                .and().httpBasic();
        return http.build();
    }

    @Bean
    public UserDetailsService userDetailsService(SysUserMapper userMapper)
    {
        return username -> {
            SysUser user = userMapper.selectUserByUserName(username);
            if (user == null)
            {
                throw new UsernameNotFoundException(username);
            }
            // The user's permissions are read here and stored in LoginUser. With stateless
            // sessions, this lookup repeats on every request.
            return new LoginUser(user, userMapper.selectPermsByUserId(user.getUserId()));
        };
    }

    @Bean
    public PasswordEncoder passwordEncoder()
    {
        // Stored passwords must be BCrypt hashes for the comparison to match.
        return new BCryptPasswordEncoder();
    }
}
