/*
 * Handles student records under /operational/students with permission-checked handlers for paged
 * list, Excel export, lookup by id, insert, update and batch delete. Each handler passes straight
 * to ICspjStudentsService. Request parameters fill the filter object for list and export, JSON
 * bodies carry the records for insert and update, and the path carries the ids for lookup and
 * delete.
 */
package com.SolviNor.operational.controller;

import com.SolviNor.common.annotation.Log;
import com.SolviNor.common.core.controller.BaseController;
import com.SolviNor.common.core.domain.AjaxResult;
import com.SolviNor.common.core.page.TableDataInfo;
import com.SolviNor.common.enums.BusinessType;
import com.SolviNor.common.utils.poi.ExcelUtil;
import com.SolviNor.operational.domain.CspjStudents;
import com.SolviNor.operational.service.ICspjStudentsService;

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
 * 学生信息Controller
 * 
 */
@RestController
@RequestMapping("/operational/students")
public class CspjStudentsController extends BaseController
{
    /**
     * Injected service that holds all the data logic; the controller only binds input, sets up
     * paging and wraps results.
     */
    @Autowired
    private ICspjStudentsService cspjStudentsService;

    /**
     * 查询学生信息列表
     */
    @PreAuthorize("@ss.hasPermi('operational:students:list')")
    @GetMapping("/list")
    public TableDataInfo list(CspjStudents cspjStudents)
    {
        // The paging prepared here is meant for the select that follows, so the two calls stay
        // adjacent.
        startPage();
        List<CspjStudents> list = cspjStudentsService.selectCspjStudentsList(cspjStudents);
        return getDataTable(list);
    }

    /**
     * 导出学生信息列表
     */
    @PreAuthorize("@ss.hasPermi('operational:students:export')")
    @Log(title = "学生信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, CspjStudents cspjStudents)
    {
        // Export ignores paging and passes the full filtered list to ExcelUtil, which writes the
        // file into the response under the given name.
        List<CspjStudents> list = cspjStudentsService.selectCspjStudentsList(cspjStudents);
        ExcelUtil<CspjStudents> util = new ExcelUtil<CspjStudents>(CspjStudents.class);
        util.exportExcel(response, list, "学生信息数据");
    }

    /**
     * 获取学生信息详细信息
     */
    @PreAuthorize("@ss.hasPermi('operational:students:query')")
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id)
    {
        // The lookup result is returned as the data of a success response.
        return success(cspjStudentsService.selectCspjStudentsById(id));
    }

    /**
     * 新增学生信息
     */
    @PreAuthorize("@ss.hasPermi('operational:students:add')")
    @Log(title = "学生信息", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody CspjStudents cspjStudents)
    {
        // toAjax turns the service's insert result into the response sent back.
        return toAjax(cspjStudentsService.insertCspjStudents(cspjStudents));
    }

    /**
     * 修改学生信息
     */
    @PreAuthorize("@ss.hasPermi('operational:students:edit')")
    @Log(title = "学生信息", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody CspjStudents cspjStudents)
    {
        return toAjax(cspjStudentsService.updateCspjStudents(cspjStudents));
    }

    /**
     * 删除学生信息
     */
    @PreAuthorize("@ss.hasPermi('operational:students:remove')")
    @Log(title = "学生信息", businessType = BusinessType.DELETE)
	@DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable Long[] ids)
    {
        // /operational/students/5,6 binds ids to [5, 6], so one request removes several students.
        return toAjax(cspjStudentsService.deleteCspjStudentsByIds(ids));
    }
}
