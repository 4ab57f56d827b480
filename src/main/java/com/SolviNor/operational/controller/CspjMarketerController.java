/*
 * Provides paged listing, Excel export, lookup, create, update and delete of marketer records
 * under /operational/marketer. Each endpoint carries its own permission string, and all
 * persistence is left to ICspjMarketerService. Paged listing and export share
 * selectCspjMarketerList and the same filter object. They differ only in that listing calls
 * startPage first, while export writes the whole result into the response.
 */
package com.SolviNor.operational.controller;

import com.SolviNor.common.annotation.Log;
import com.SolviNor.common.core.controller.BaseController;
import com.SolviNor.common.core.domain.AjaxResult;
import com.SolviNor.common.core.page.TableDataInfo;
import com.SolviNor.common.enums.BusinessType;
import com.SolviNor.common.utils.poi.ExcelUtil;
import com.SolviNor.operational.domain.CspjMarketer;
import com.SolviNor.operational.service.ICspjMarketerService;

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
 * 商家Controller
 * 
 */
@RestController
@RequestMapping("/operational/marketer")
public class CspjMarketerController extends BaseController
{
    /**
     * Uses field injection, and the controller keeps no other state, so each request is handled on
     * its own.
     */
    @Autowired
    private ICspjMarketerService cspjMarketerService;

    /**
     * 查询商家列表
     */
    @PreAuthorize("@ss.hasPermi('operational:marketer:list')")
    @GetMapping("/list")
    public TableDataInfo list(CspjMarketer cspjMarketer)
    {
        // Kept immediately before the service call, as in every list endpoint here, so the paging
        // it prepares meets this query.
        startPage();
        List<CspjMarketer> list = cspjMarketerService.selectCspjMarketerList(cspjMarketer);
        return getDataTable(list);
    }

    /**
     * 导出商家列表
     */
    @PreAuthorize("@ss.hasPermi('operational:marketer:export')")
    @Log(title = "商家", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, CspjMarketer cspjMarketer)
    {
        // ExcelUtil writes the output into the response itself, so the method returns nothing and
        // builds no AjaxResult.
        List<CspjMarketer> list = cspjMarketerService.selectCspjMarketerList(cspjMarketer);
        ExcelUtil<CspjMarketer> util = new ExcelUtil<CspjMarketer>(CspjMarketer.class);
        util.exportExcel(response, list, "商家数据");
    }

    /**
     * 获取商家详细信息
     */
    @PreAuthorize("@ss.hasPermi('operational:marketer:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id)
    {
        // success wraps whatever the service returns for this id and sends it back in the
        // response.
        return success(cspjMarketerService.selectCspjMarketerById(id));
    }

    /**
     * 新增商家
     */
    @PreAuthorize("@ss.hasPermi('operational:marketer:add')")
    @Log(title = "商家", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody CspjMarketer cspjMarketer)
    {
        // Because of @RequestBody, the new record arrives as JSON, unlike list and export, which
        // bind request parameters.
        return toAjax(cspjMarketerService.insertCspjMarketer(cspjMarketer));
    }

    /**
     * 修改商家
     */
    @PreAuthorize("@ss.hasPermi('operational:marketer:edit')")
    @Log(title = "商家", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody CspjMarketer cspjMarketer)
    {
        return toAjax(cspjMarketerService.updateCspjMarketer(cspjMarketer));
    }

    /**
     * 删除商家
     */
    @PreAuthorize("@ss.hasPermi('operational:marketer:remove')")
    @Log(title = "商家", businessType = BusinessType.DELETE)
	@DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable Long[] ids)
    {
        // ids bind from a comma-separated path segment; for example, /operational/marketer/2,9
        // gives [2, 9].
        return toAjax(cspjMarketerService.deleteCspjMarketerByIds(ids));
    }
}
