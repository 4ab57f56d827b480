/*
 * Returns the database record of the currently signed-in user. The id comes from SecurityUtils,
 * and the lookup goes through SysUserMapper directly rather than through a service.
 */
package com.SolviNor.operational.controller;

import com.SolviNor.common.core.controller.BaseController;
import com.SolviNor.common.core.domain.entity.SysUser;
import com.SolviNor.common.utils.SecurityUtils;
import com.SolviNor.system.mapper.SysUserMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/operational/wode")
public class CspjUserController extends BaseController {
    @Autowired
    private SysUserMapper sysUserMapper;

    @GetMapping("/list")
    public  SysUser getUserWoDe()
    {

        // Returns the raw SysUser rather than an AjaxResult, so callers get the entity's fields
        // directly.
        return   sysUserMapper.selectUserByUserId(SecurityUtils.getUserId()) ;
    }
}
