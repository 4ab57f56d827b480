package com.SolviNor.operational.service;

import com.SolviNor.operational.domain.CspjMarketer;

import java.util.List;

/**
 * 招聘者Service接口
 */
public interface ICspjMarketerService 
{
    /**
     * 查询招聘者
     * 
     * @param id 招聘者主键
     * @return 招聘者
     */
    public CspjMarketer selectCspjMarketerById(Long id);

    /**
     * 查询招聘者列表
     * 
     * @param cspjMarketer 招聘者
     * @return 招聘者集合
     */
    public List<CspjMarketer> selectCspjMarketerList(CspjMarketer cspjMarketer);
    /**
     * 新增招聘者
     * 
     * @param cspjMarketer 招聘者
     * @return 结果
     */
    public int insertCspjMarketer(CspjMarketer cspjMarketer);

    /**
     * 修改招聘者
     * 
     * @param cspjMarketer 招聘者
     * @return 结果
     */
    public int updateCspjMarketer(CspjMarketer cspjMarketer);

    /**
     * 批量删除招聘者
     * 
     * @param ids 需要删除的招聘者主键集合
     * @return 结果
     */
    public int deleteCspjMarketerByIds(Long[] ids);

    /**
     * 删除招聘者信息
     * 
     * @param id 招聘者主键
     * @return 结果
     */
    public int deleteCspjMarketerById(Long id);
}
