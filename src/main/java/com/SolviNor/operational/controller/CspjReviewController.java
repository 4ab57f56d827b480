/*
 * Maps review records to endpoints under /operational/review for paged listing, Excel export,
 * lookup by id, and JSON create, update and batch delete. Each handler has a permission string
 * checked before it runs and calls ICspjReviewService once. The listing path pages through
 * startPage and getDataTable, while the export path skips paging. Writes return the service's
 * result through toAjax.
 */
package com.SolviNor.operational.controller;

import com.SolviNor.common.annotation.Log;
import com.SolviNor.common.core.controller.BaseController;
import com.SolviNor.common.core.domain.AjaxResult;
import com.SolviNor.common.core.page.TableDataInfo;
import com.SolviNor.common.enums.BusinessType;
import com.SolviNor.common.utils.poi.ExcelUtil;
import com.SolviNor.operational.domain.CspjReview;
import com.SolviNor.operational.service.ICspjReviewService;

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
 * 工作评价Controller
 * 
 */
@RestController
@RequestMapping("/operational/review")
public class CspjReviewController extends BaseController
{
    /**
     * This is the only dependency, and every handler below calls exactly one method on it.
     */
    @Autowired
    private ICspjReviewService cspjReviewService;

    /**
     * 查询工作评价列表
     */
    @PreAuthorize("@ss.hasPermi('operational:review:list')")
    @GetMapping("/list")
    public TableDataInfo list(CspjReview cspjReview)
    {
        // startPage goes first so the paging it prepares covers the review query on the next line.
        startPage();
        List<CspjReview> list = cspjReviewService.selectCspjReviewList(cspjReview);
        return getDataTable(list);
    }

    /**
     * 导出工作评价列表
     */
    @PreAuthorize("@ss.hasPermi('operational:review:export')")
    @Log(title = "工作评价", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, CspjReview cspjReview)
    {
        // Uses the same filter as list but without startPage, so the sheet holds all matching
        // reviews rather than one page.
        List<CspjReview> list = cspjReviewService.selectCspjReviewList(cspjReview);
        ExcelUtil<CspjReview> util = new ExcelUtil<CspjReview>(CspjReview.class);
        util.exportExcel(response, list, "工作评价数据");
    }

    /**
     * 获取工作评价详细信息
     */
    @PreAuthorize("@ss.hasPermi('operational:review:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id)
    {
        // id comes from the path, and a segment that is not a number fails binding before the
        // service is called.
        return success(cspjReviewService.selectCspjReviewById(id));
    }

    /**
     * 新增工作评价
     */
    @PreAuthorize("@ss.hasPermi('operational:review:add')")
    @Log(title = "工作评价", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody CspjReview cspjReview)
    {
        return toAjax(cspjReviewService.insertCspjReview(cspjReview));
    }

    /**
     * 修改工作评价
     */
    @PreAuthorize("@ss.hasPermi('operational:review:edit')")
    @Log(title = "工作评价", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody CspjReview cspjReview)
    {
        // The whole review arrives as a JSON body, and the service's result becomes the response
        // through toAjax.
        return toAjax(cspjReviewService.updateCspjReview(cspjReview));
    }

    /**
     * 删除工作评价
     */
    @PreAuthorize("@ss.hasPermi('operational:review:remove')")
    @Log(title = "工作评价", businessType = BusinessType.DELETE)
	@DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable Long[] ids)
    {
        // Several ids travel in one path segment; for example, /operational/review/1,2,3 binds to
        // [1, 2, 3].
        return toAjax(cspjReviewService.deleteCspjReviewByIds(ids));
    }
}
