package com.SolviNor.operational.mapper;

import com.SolviNor.operational.domain.CspjStudents;

import java.util.List;

/**
 * 学生信息Mapper接口
 */
public interface CspjStudentsMapper 
{
    /**
     * 查询学生信息
     * 
     * @param id 学生信息主键
     * @return 学生信息
     */
    public CspjStudents selectCspjStudentsById(Long id);
    public CspjStudents selectCspjStudentsByUserId(Long userId);

    /**
     * 查询学生信息列表
     * 
     * @param cspjStudents 学生信息
     * @return 学生信息集合
     */
    public List<CspjStudents> selectCspjStudentsList(CspjStudents cspjStudents);

    /**
     * 新增学生信息
     * 
     * @param cspjStudents 学生信息
     * @return 结果
     */
    public int insertCspjStudents(CspjStudents cspjStudents);

    /**
     * 修改学生信息
     * 
     * @param cspjStudents 学生信息
     * @return 结果
     */
    public int updateCspjStudents(CspjStudents cspjStudents);

    /**
     * 删除学生信息
     * 
     * @param id 学生信息主键
     * @return 结果
     */
    public int deleteCspjStudentsById(Long id);

    /**
     * 批量删除学生信息
     * 
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteCspjStudentsByIds(Long[] ids);
}
