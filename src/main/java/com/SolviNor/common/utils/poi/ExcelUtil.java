/*
 * Writes a list of beans to an .xlsx response. The constructor picks the columns once by
 * reflection. exportExcel then writes a header row of field names and one row per element. Only
 * non-static fields typed String, Number, Date or a java.time Temporal are kept, in declaration
 * order, so nested objects and lists are skipped.
 */
package com.SolviNor.common.utils.poi;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.temporal.Temporal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Excel相关处理：导出类的普通字段（文本、数字、日期），嵌套对象和列表不导出
 */
public class ExcelUtil<T>
{
    /** 导出的字段 */
    private final List<Field> fields = new ArrayList<>();

    public ExcelUtil(Class<T> clazz)
    {
        for (Field field : clazz.getDeclaredFields())
        {
            Class<?> type = field.getType();
            // Primitive fields such as int fail these checks, because int.class is not assignable
            // to Number, so only boxed numbers are exported.
            boolean plain = type == String.class || Number.class.isAssignableFrom(type) || Date.class.isAssignableFrom(type)
                    || Temporal.class.isAssignableFrom(type);
            if (plain && !Modifier.isStatic(field.getModifiers()))
            {
                // Opens private fields once, so exportExcel can read them later without
                // IllegalAccessException.
                field.setAccessible(true);
                fields.add(field);
            }
        }
    }

    /**
     * 对list数据源将其里面的数据导入到excel表单
     */
    public void exportExcel(HttpServletResponse response, List<T> list, String sheetName)
    {
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        try (XSSFWorkbook workbook = new XSSFWorkbook())
        {
            Sheet sheet = workbook.createSheet(sheetName);
            Row header = sheet.createRow(0);
            for (int i = 0; i < fields.size(); i++)
            {
                // Headers are the Java field names as written; for CspjJob, column 1 is jobName.
                header.createCell(i).setCellValue(fields.get(i).getName());
            }
            for (int r = 0; r < list.size(); r++)
            {
                // Data starts under the header, so n elements end at row index n.
                Row row = sheet.createRow(r + 1);
                for (int i = 0; i < fields.size(); i++)
                {
                    Object value = fields.get(i).get(list.get(r));
                    // Numbers become numeric cells through doubleValue, dates and other values
                    // become their toString text, and a null leaves its cell uncreated.
                    if (value instanceof Number)
                    {
                        row.createCell(i).setCellValue(((Number) value).doubleValue());
                    }
                    else if (value != null)
                    {
                        row.createCell(i).setCellValue(value.toString());
                    }
                }
            }
            // Writes straight to the servlet output before try-with-resources closes the workbook.
            // IO failures are rethrown as UncheckedIOException.
            workbook.write(response.getOutputStream());
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
