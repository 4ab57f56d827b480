/*
 * Serves CRUD, paging and Excel export for job records under /operational/job, checking each
 * endpoint against its own permission string and forwarding it to ICspjJobService. Two paged
 * listings share the same filter object. list calls selectCspjJobList, while listOf calls
 * selectCspjJobListOf under a separate permission, so the service decides which rows each returns.
 * Export reuses selectCspjJobList, the same query that list uses.
 */
package com.SolviNor.operational.controller;

import com.SolviNor.common.annotation.Log;
import com.SolviNor.common.core.controller.BaseController;
import com.SolviNor.common.core.domain.AjaxResult;
import com.SolviNor.common.core.page.TableDataInfo;
import com.SolviNor.common.enums.BusinessType;
import com.SolviNor.common.utils.poi.ExcelUtil;
import com.SolviNor.operational.domain.CspjJob;
import com.SolviNor.operational.service.ICspjJobService;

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
 * 工作信息Controller
 * 
 */
@RestController
@RequestMapping("/operational/job")
public class CspjJobController extends BaseController
{
    @Autowired
    private ICspjJobService cspjJobService;

    /**
     * 查询工作信息列表
     */
    @PreAuthorize("@ss.hasPermi('operational:job:list')")
    @GetMapping("/list")
    public TableDataInfo list(CspjJob cspjJob)
    {
        // startPage precedes the query so its paging settings reach this select, and getDataTable
        // then packs the rows into the table response.
        startPage();
        List<CspjJob> list = cspjJobService.selectCspjJobList(cspjJob);
        return getDataTable(list);
    }
    /**
     * 查询工作信息列表
     */
    @PreAuthorize("@ss.hasPermi('operational:job:listOf')")
    @GetMapping("/listOf")
    public TableDataInfo listOf(CspjJob cspjJob)
    {
        // Same binding and paging as list; only the service method and the required permission
        // differ.
        startPage();
        List<CspjJob> list = cspjJobService.selectCspjJobListOf(cspjJob);
        return getDataTable(list);
    }

    /**
     * 导出工作信息列表
     */
    @PreAuthorize("@ss.hasPermi('operational:job:export')")
    @Log(title = "工作信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, CspjJob cspjJob)
    {
        // This query is unpaged, so every row matching the filter goes into the sheet, whatever
        // page the caller was viewing.
        List<CspjJob> list = cspjJobService.selectCspjJobList(cspjJob);
        ExcelUtil<CspjJob> util = new ExcelUtil<CspjJob>(CspjJob.class);
        util.exportExcel(response, list, "工作信息数据");
    }

    /**
     * 获取工作信息详细信息
     */
    @PreAuthorize("@ss.hasPermi('operational:job:query')")
    @GetMapping(value = "/{jobId}")
    public AjaxResult getInfo(@PathVariable("jobId") Long jobId)
    {
        // The path segment must parse as a Long. The key here is named jobId, where the other
        // operational controllers use id.
        return success(cspjJobService.selectCspjJobByJobId(jobId));
    }

    /**
     * 新增工作信息
     */
    @PreAuthorize("@ss.hasPermi('operational:job:add')")
    @Log(title = "工作信息", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody CspjJob cspjJob)
    {
        return toAjax(cspjJobService.insertCspjJob(cspjJob));
    }

    /**
     * 修改工作信息
     */
    @PreAuthorize("@ss.hasPermi('operational:job:edit')")
    @Log(title = "工作信息", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody CspjJob cspjJob)
    {
        // The service's result is passed through toAjax to build the response rather than being
        // returned directly.
        return toAjax(cspjJobService.updateCspjJob(cspjJob));
    }

    /**
     * 删除工作信息
     */
    @PreAuthorize("@ss.hasPermi('operational:job:remove')")
    @Log(title = "工作信息", businessType = BusinessType.DELETE)
	@DeleteMapping("/{jobIds}")
    public AjaxResult remove(@PathVariable Long[] jobIds)
    {
        // A path such as /operational/job/3,5 binds to jobIds [3, 5], so several jobs reach the
        // service in one request.
        return toAjax(cspjJobService.deleteCspjJobByJobIds(jobIds));
    }
}
