package com.SolviNor.operational.service;

import com.SolviNor.operational.domain.CspjApplication;

import java.util.List;

public interface ICspjApplicationService
{
    /**
     * 查询cspj_application
     *
     * @param id cspj_application主键
     * @return cspj_application
     */
    public CspjApplication selectCspjApplicationById(Long id);

    /**
     * 查询cspj_application列表
     *
     * @param cspjApplication cspj_application
     * @return cspj_application集合
     */
    public List<CspjApplication> selectCspjApplicationList(CspjApplication cspjApplication);
    //查询某岗位的报名人员
    public List<CspjApplication> selectCspjApplicationListPerson(Long jobId);
    /**
     * 新增cspj_application
     *
     * @param cspjApplication cspj_application
     * @return 结果
     */
    public int insertCspjApplication(CspjApplication cspjApplication);

    /**
     * 修改cspj_application
     *
     * @param cspjApplication cspj_application
     * @return 结果
     */
    public int updateCspjApplication(CspjApplication cspjApplication);

    /**
     * 批量删除cspj_application
     *
     * @param ids 需要删除的cspj_application主键集合
     * @return 结果
     */
    public int deleteCspjApplicationByIds(Long[] ids);

    /**
     * 删除cspj_application信息
     *
     * @param id cspj_application主键
     * @return 结果
     */
    public int deleteCspjApplicationById(Long id);
}
