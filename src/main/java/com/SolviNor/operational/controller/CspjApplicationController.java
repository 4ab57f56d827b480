/*
 * Exposes REST endpoints under /operational/application for job application records. Each endpoint
 * has its own permission string and hands all data work to ICspjApplicationService. The list
 * queries call startPage before the service query and pass the result through getDataTable. Export
 * reuses the same filtered query without paging and writes an Excel sheet into the response.
 * Single reads wrap the entity with success, and writes pass the service's return value through
 * toAjax, with insert, update, delete and export also carrying @Log under one title.
 */
package com.SolviNor.operational.controller;

import com.SolviNor.common.annotation.Log;
import com.SolviNor.common.core.controller.BaseController;
import com.SolviNor.common.core.domain.AjaxResult;
import com.SolviNor.common.core.page.TableDataInfo;
import com.SolviNor.common.enums.BusinessType;
import com.SolviNor.common.utils.poi.ExcelUtil;
import com.SolviNor.operational.domain.CspjApplication;
import com.SolviNor.operational.service.ICspjApplicationService;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 工作申请记录Controller
 * 
 */
@RestController
@RequestMapping("/operational/application")
public class CspjApplicationController extends BaseController
{
    /**
     * Injected by Spring and the only collaborator, so everything beyond binding and the
     * permission check happens in the service.
     */
    @Autowired
    private ICspjApplicationService cspjApplicationService;

    /**
     * 查询工作申请记录列表
     */
    @PreAuthorize("@ss.hasPermi('operational:application:list')")
    @GetMapping("/list")
    public TableDataInfo list(CspjApplication cspjApplication)
    {
        // Must come directly before the service call, so the paging it prepares from the request
        // applies to this query.
        startPage();
        List<CspjApplication> list = cspjApplicationService.selectCspjApplicationList(cspjApplication);
        return getDataTable(list);
    }
    /**
     * 按工作查询申请人列表
     */
    @PreAuthorize("@ss.hasPermi('operational:application:listPerson')")
    @GetMapping("/listPerson")
    public TableDataInfo listPerson(Long jobId)
    {
        // jobId is bound from the query parameter of that name, so a request without it passes
        // null to the service.
        startPage();
        List<CspjApplication> list = cspjApplicationService.selectCspjApplicationListPerson(jobId);
        return getDataTable(list);
    }

    /**
     * 导出工作申请记录列表
     */
    @PreAuthorize("@ss.hasPermi('operational:application:export')")
    @Log(title = "工作申请记录", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, CspjApplication cspjApplication)
    {
        // There is no startPage here, so the whole filtered list goes into the sheet. The filter
        // fields bind from form or query parameters, not from a JSON body.
        List<CspjApplication> list = cspjApplicationService.selectCspjApplicationList(cspjApplication);
        ExcelUtil<CspjApplication> util = new ExcelUtil<CspjApplication>(CspjApplication.class);
        util.exportExcel(response, list, "工作申请记录数据");
    }

    /**
     * 获取工作申请记录详细信息
     */
    @PreAuthorize("@ss.hasPermi('operational:application:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id)
    {
        return success(cspjApplicationService.selectCspjApplicationById(id));
    }

    /**
     * 新增工作申请记录
     */
    @PreAuthorize("@ss.hasPermi('operational:application:add')")
    @Log(title = "工作申请记录", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody CspjApplication cspjApplication)
    {
        return toAjax(cspjApplicationService.insertCspjApplication(cspjApplication));
    }

    /**
     * 修改工作申请记录
     */
    @PreAuthorize("@ss.hasPermi('operational:application:edit')")
    @Log(title = "工作申请记录", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody CspjApplication cspjApplication)
    {
        return toAjax(cspjApplicationService.updateCspjApplication(cspjApplication));
    }

    /**
     * 删除工作申请记录
     */
    @PreAuthorize("@ss.hasPermi('operational:application:remove')")
    @Log(title = "工作申请记录", businessType = BusinessType.DELETE)
	@DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable Long[] ids)
    {
        // Spring converts a comma-separated path segment into the array. For example, DELETE
        // /operational/application/4,7 gives ids [4, 7], and both go to the service in one call.
        return toAjax(cspjApplicationService.deleteCspjApplicationByIds(ids));
    }
}
