/*
 * Carries one page of rows and the total count for table replies. The constructor always sets code
 * 200 and a fixed success message, so this class has no failure form.
 */
package com.SolviNor.common.core.page;

import java.util.List;

/**
 * 表格分页数据对象
 */
public class TableDataInfo
{
    /** 总记录数 */
    private long total;

    /** 列表数据 */
    private List<?> rows;

    /** 消息状态码 */
    private int code;

    /** 消息内容 */
    private String msg;

    public TableDataInfo(List<?> rows, long total)
    {
        this.rows = rows;
        this.total = total;
        this.code = 200;
        this.msg = "查询成功";
    }

    public long getTotal()
    {
        return total;
    }

    public List<?> getRows()
    {
        return rows;
    }

    public int getCode()
    {
        return code;
    }

    public String getMsg()
    {
        return msg;
    }
}
