/*
 * Gives controllers shared reply helpers. startPage reads pageNum and pageSize from the current
 * request and sets PageHelper for the next query. getDataTable then wraps the returned list with
 * its total, and success and toAjax build AjaxResult replies. startPage must run just before the
 * query it pages.
 */
package com.SolviNor.common.core.controller;

import com.SolviNor.common.core.domain.AjaxResult;
import com.SolviNor.common.core.page.TableDataInfo;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * web层通用数据处理
 */
public class BaseController
{
    /**
     * 设置请求分页数据（仅当给出 pageNum 和 pageSize 时）
     */
    protected void startPage()
    {
        // Needs a request thread; currentRequestAttributes throws when no request is bound.
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        String pageNum = request.getParameter("pageNum");
        String pageSize = request.getParameter("pageSize");
        // Both parameters must be present; with either missing nothing is paged. A non-numeric
        // value makes parseInt throw NumberFormatException.
        if (pageNum != null && pageSize != null)
        {
            PageHelper.startPage(Integer.parseInt(pageNum), Integer.parseInt(pageSize));
        }
    }

    /**
     * 响应请求分页数据，null 作为空页
     */
    protected TableDataInfo getDataTable(List<?> list)
    {
        if (list == null)
        {
            return new TableDataInfo(Collections.emptyList(), 0);
        }
        // PageInfo takes the total from a paged list and the size from any other list. For
        // example, pageNum=2&pageSize=2 over three rows gives one row with total 3.
        return new TableDataInfo(list, new PageInfo<>(list).getTotal());
    }

    /**
     * 返回成功数据
     */
    public AjaxResult success(Object data)
    {
        return AjaxResult.success(data);
    }

    /**
     * 响应返回结果
     */
    protected AjaxResult toAjax(int rows)
    {
        // Any positive row count gives success with null data; zero or less gives the 500 error.
        return rows > 0 ? AjaxResult.success(null) : AjaxResult.error();
    }
}
