package com.SolviNor.operational.service;

import com.SolviNor.operational.domain.CspjJob;

import java.util.List;

public interface ICspjJobService
{
    /**
     * 查询cspj_job
     *
     * @param jobId cspj_job主键
     * @return cspj_job
     */
    public CspjJob selectCspjJobByJobId(Long jobId);

    /**
     * 查询cspj_job列表
     *
     * @param cspjJob cspj_job
     * @return cspj_job集合
     */
    public List<CspjJob> selectCspjJobList(CspjJob cspjJob);
    //未报名过岗位
    public List<CspjJob> selectCspjJobListOf(CspjJob cspjJob);
    /**
     * 新增cspj_job
     *
     * @param cspjJob cspj_job
     * @return 结果
     */
    public int insertCspjJob(CspjJob cspjJob);

    /**
     * 修改cspj_job
     *
     * @param cspjJob cspj_job
     * @return 结果
     */
    public int updateCspjJob(CspjJob cspjJob);

    /**
     * 批量删除cspj_job
     *
     * @param jobIds 需要删除的cspj_job主键集合
     * @return 结果
     */
    public int deleteCspjJobByJobIds(Long[] jobIds);

    /**
     * 删除cspj_job信息
     *
     * @param jobId cspj_job主键
     * @return 结果
     */
    public int deleteCspjJobByJobId(Long jobId);
}
