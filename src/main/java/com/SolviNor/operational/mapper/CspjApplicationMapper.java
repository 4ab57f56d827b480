package com.SolviNor.operational.mapper;

import com.SolviNor.operational.domain.CspjApplication;

import java.util.List;

public interface CspjApplicationMapper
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
    //查询本人某报名岗位的状态
    public CspjApplication selectCspjApplicationByJobIdAndUserId(CspjApplication cspjApplication);
    //出现面试成功则该岗位只要1人，其它人修改状态未被聘用
    public List<CspjApplication> selectCspjApplicationByDidAndJobId(CspjApplication cspjApplication);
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
     * 删除cspj_application
     *
     * @param id cspj_application主键
     * @return 结果
     */
    public int deleteCspjApplicationById(Long id);

    /**
     * 批量删除cspj_application
     *
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteCspjApplicationByIds(Long[] ids);
}
