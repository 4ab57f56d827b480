/*
 * Implements the application workflow over the application and job tables, using the logged-in
 * user from SecurityUtils to scope listing, inserting, updating and deleting. Students create and
 * withdraw their own applications. Each insert or batch withdrawal changes the job's participant
 * count by one, through a separate read-then-update on the job. Only the marketer stored on an
 * application may change its state, and accepting one applicant rejects the others the mapper
 * returns and marks the job as filled. User id 1 lists all applications unfiltered, with no job
 * details attached.
 */
package com.SolviNor.operational.service.impl;

import com.SolviNor.common.core.domain.entity.SysUser;
import com.SolviNor.common.utils.SecurityUtils;
import com.SolviNor.operational.domain.CspjApplication;
import com.SolviNor.operational.domain.CspjJob;
import com.SolviNor.operational.mapper.CspjApplicationMapper;
import com.SolviNor.operational.mapper.CspjJobMapper;
import com.SolviNor.operational.service.ICspjApplicationService;
import com.SolviNor.system.mapper.SysUserMapper;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * cspj_applicationService业务层处理
 *
 */
@Service
public class CspjApplicationServiceImpl implements ICspjApplicationService
{
    @Autowired
    private CspjApplicationMapper cspjApplicationMapper;
    @Autowired
    private CspjJobMapper cspjJobMapper;
    /**
     * Used only to add each applicant's nickname and phone number to the per-job list.
     */
    @Autowired
    private SysUserMapper sysUserMapper;
    /**
     * 查询cspj_application
     *
     * @param id cspj_application主键
     * @return cspj_application
     */
    @Override
    public CspjApplication selectCspjApplicationById(Long id)
    {
        return cspjApplicationMapper.selectCspjApplicationById(id);
    }

    /**
     * 查询cspj_application列表
     *
     * @param cspjApplication cspj_application
     * @return cspj_application
     */
    @Override
    public List<CspjApplication> selectCspjApplicationList(CspjApplication cspjApplication)
    {
        // User id 1 gets the mapper result for the filter as passed in: no student filter, no
        // default state and no job attached to each row.
        if(SecurityUtils.getUserId() == 1) {
            return cspjApplicationMapper.selectCspjApplicationList(cspjApplication);
        }
        // Every other caller is limited to their own applications, and a request without a state
        // is treated as state 0.
        Long userId = SecurityUtils.getUserId();
        cspjApplication.setStudentId(userId);
        if(cspjApplication.getApplyState() == null) {
            cspjApplication.setApplyState(0);
        }
        List<CspjApplication> cspjApplications = cspjApplicationMapper.selectCspjApplicationList(cspjApplication);
        // One job lookup is made per returned row, so each application carries its job for
        // display.
        cspjApplications.forEach(item -> {
            Long jobId = item.getJobId();
            CspjJob cspjJob = cspjJobMapper.selectCspjJobByJobId(jobId);
            item.setCspjJobs(cspjJob);
        });
        return cspjApplications;
    }
    @Override
    public List<CspjApplication> selectCspjApplicationListPerson(Long jobId) {
        List<CspjApplication> cspjApplications = cspjApplicationMapper.selectCspjApplicationListPerson(jobId);
        cspjApplications.forEach(item -> {
            Long studentId = item.getStudentId();
            // A student id with no user row leaves nickname and phone unset instead of failing the
            // whole list.
            SysUser sysUser = sysUserMapper.selectUserById(studentId);
            if(sysUser != null){
                item.setNickName(sysUser.getNickName());
                item.setPhonenumber(sysUser.getPhonenumber());
            }
        });
        return cspjApplications;
    }

    /**
     * 新增cspj_application
     *
     * @param cspjApplication cspj_application
     * @return 结果
     */
    @Override
    public int insertCspjApplication(CspjApplication cspjApplication)
    {
        Long userId = SecurityUtils.getUserId();
        // The student comes from the session, not the request, and the marketer is copied from the
        // job; that stored marketer is what updateCspjApplication later checks.
        cspjApplication.setStudentId(userId);
        cspjApplication.setMarketerId(cspjJobMapper.selectCspjJobByJobId(cspjApplication.getJobId()).getMarketerId());
        int rows = cspjApplicationMapper.insertCspjApplication(cspjApplication);
        // The count is raised only when the insert wrote a row. The job is read again and written
        // back with only its id and the new count set, so 4 participants becomes 5.
        if (rows != 0){
            CspjJob cspjJob = new CspjJob();
            cspjJob.setJobId(cspjApplication.getJobId());
            cspjJob.setNumberOfParticipants(cspjJobMapper.selectCspjJobByJobId(cspjApplication.getJobId()).getNumberOfParticipants() + 1);
            cspjJobMapper.updateCspjJob(cspjJob);
        }
        return rows;
    }

    /**
     * 修改cspj_application
     *
     * @param cspjApplication cspj_application
     * @return 结果
     */
    @Override
    public int updateCspjApplication(CspjApplication cspjApplication)
    {
        CspjApplication cspjApplicationOld = cspjApplicationMapper.selectCspjApplicationById(cspjApplication.getId());
        // Only the marketer recorded on the application may change it; a missing application or
        // any other user returns 0 with nothing written.
        if (cspjApplicationOld == null || !SecurityUtils.getUserId().equals(cspjApplicationOld.getMarketerId()))
            return 0;
        // State 2 is a single update of this application.
        if(Objects.equals(cspjApplication.getApplyState(), 2)){
            return cspjApplicationMapper.updateCspjApplication(cspjApplication);
        }else if(Objects.equals(cspjApplication.getApplyState(), 1)){
            CspjApplication cspjApplicationOne = new CspjApplication();
            cspjApplicationOne.setId(cspjApplication.getId());
            cspjApplicationOne.setJobId(cspjApplicationOld.getJobId());
            //出现面试成功则该岗位只要1人，其它人修改状态
            List<CspjApplication> cspjApplicationNo = cspjApplicationMapper.selectCspjApplicationByDidAndJobId(cspjApplicationOne);
            cspjApplicationNo.forEach(item -> {
                item.setApplyState(2);
                cspjApplicationMapper.updateCspjApplication(item);
            });
            //修改招聘完成状态
            CspjJob cspjJob = new CspjJob();
            cspjJob.setJobId(cspjApplicationOne.getJobId());
            cspjJob.setState(1);
            cspjJobMapper.updateCspjJob(cspjJob);
        }
        // Any other state, and the accepted case after its side effects, ends with a plain update
        // of the request.
        return cspjApplicationMapper.updateCspjApplication(cspjApplication);
    }

    /**
     * 批量删除cspj_application
     *
     * @param ids 需要删除的cspj_application主键
     * @return 结果
     */
    @Override
    public int deleteCspjApplicationByIds(Long[] ids)
    {
        Long userId = SecurityUtils.getUserId();
        // The first pass checks that every id belongs to the current student before anything
        // changes, so one foreign or missing id returns 0 and no count is touched.
        for (int i = 0; i < ids.length; i++) {
            CspjApplication cspjApplication = cspjApplicationMapper.selectCspjApplicationById(ids[i]);
            if (cspjApplication == null || !userId.equals(cspjApplication.getStudentId()))
                return 0;
        }
        // This pass must run before the delete, because it reads each application to find its job
        // and then lowers that job's count by one.
        for (int i = 0; i < ids.length; i++) {
            Long jobId = cspjApplicationMapper.selectCspjApplicationById(ids[i]).getJobId();
            CspjJob cspjJob = new CspjJob();
            cspjJob.setJobId(jobId);
            cspjJob.setNumberOfParticipants(cspjJobMapper.selectCspjJobByJobId(jobId).getNumberOfParticipants() - 1);
            cspjJobMapper.updateCspjJob(cspjJob);
        }
        return cspjApplicationMapper.deleteCspjApplicationByIds(ids);
    }

    /**
     * 删除cspj_application信息
     *
     * @param id cspj_application主键
     * @return 结果
     */
    @Override
    public int deleteCspjApplicationById(Long id)
    {
        CspjApplication cspjApplication = cspjApplicationMapper.selectCspjApplicationById(id);
        if (cspjApplication == null || !SecurityUtils.getUserId().equals(cspjApplication.getStudentId()))
            return 0;
        return cspjApplicationMapper.deleteCspjApplicationById(id);
    }
}
