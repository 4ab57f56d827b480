/*
 * Builds a JSON-ready map with code, msg and data keys; success uses code 200, and error uses code
 * 500 with null data.
 */
package com.SolviNor.common.core.domain;

import java.util.HashMap;

/**
 * 操作消息提醒 {code, msg, data}
 */
public class AjaxResult extends HashMap<String, Object>
{
    private static final long serialVersionUID = 1L;

    public AjaxResult(int code, String msg, Object data)
    {
        put("code", code);
        put("msg", msg);
        put("data", data);
    }

    public static AjaxResult success(Object data)
    {
        return new AjaxResult(200, "操作成功", data);
    }

    public static AjaxResult error()
    {
        return new AjaxResult(500, "操作失败", null);
    }
}
