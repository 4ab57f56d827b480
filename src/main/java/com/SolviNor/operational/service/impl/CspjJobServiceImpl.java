/*
 * Handles job postings: viewing a job with its poster and reviews, listing jobs, listing jobs a
 * user has not applied to yet, and creating, editing and deleting postings. User id 1 bypasses the
 * poster filter and the ownership checks. Every other user has their own id set as marketer id in
 * list queries and must own a job to change or delete it. Users in dept 200 take their school from
 * the student profile and have their postings forced to type 2, while other users use a marketer
 * record's school. New job ids are built from the current second and kept unique within the
 * process by a shared atomic counter.
 */
package com.SolviNor.operational.service.impl;

import com.SolviNor.common.core.domain.entity.SysUser;
import com.SolviNor.common.utils.SecurityUtils;
import com.SolviNor.operational.domain.CspjApplication;
import com.SolviNor.operational.domain.CspjJob;
import com.SolviNor.operational.domain.CspjMarketer;
import com.SolviNor.operational.domain.CspjStudents;
import com.SolviNor.operational.mapper.CspjApplicationMapper;
import com.SolviNor.operational.mapper.CspjJobMapper;
import com.SolviNor.operational.mapper.CspjMarketerMapper;
import com.SolviNor.operational.mapper.CspjReviewMapper;
import com.SolviNor.operational.mapper.CspjStudentsMapper;
import com.SolviNor.operational.service.ICspjJobService;
import com.SolviNor.operational.service.ICspjReviewService;
import com.SolviNor.system.mapper.SysUserMapper;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * cspj_jobService业务层处理
 */
@Service
public class CspjJobServiceImpl implements ICspjJobService
{
    @Autowired
    private CspjJobMapper cspjJobMapper;
    @Autowired
    private SysUserMapper sysUserMapper;
    @Autowired
    private CspjStudentsMapper studentsMapper;
    @Autowired
    private CspjMarketerMapper cspjMarketerMapper;
    @Autowired
    private CspjApplicationMapper cspjApplicationMapper;
    @Autowired
    private CspjReviewMapper cspjReviewMapper;
    /**
     * Supplies the review list that is attached when a single job is viewed.
     */
    @Autowired
    private ICspjReviewService iCspjReviewService;
    /** 上一个岗位编号：同一秒内发布的岗位依次加一，不重复 */
    private static final AtomicLong LAST_JOB_ID = new AtomicLong();
    /**
     * 查询cspj_job
     *
     * @param jobId cspj_job主键
     * @return cspj_job
     */
    @Override
    public CspjJob selectCspjJobByJobId(Long jobId)
    {
        CspjJob cspjJob = cspjJobMapper.selectCspjJobByJobId(jobId);
        // Only jobs in state 0 count views. The counter is written back before the job is read
        // again, so the returned row shows the new count.
        if (cspjJob.getState() == 0){
            cspjJob.setNumberView(cspjJob.getNumberView() + 1);
            cspjJobMapper.updateCspjJob(cspjJob);
        }
        cspjJob = cspjJobMapper.selectCspjJobByJobId(jobId);
        Long marketerId = cspjJob.getMarketerId();
        // The poster's nickname and avatar, plus the job's reviews, are set only on the returned
        // object, not stored.
        SysUser sysUser = sysUserMapper.selectUserByUserId(marketerId);
        cspjJob.setMarketerName(sysUser.getNickName());
        cspjJob.setAvatar(sysUser.getAvatar());
        cspjJob.setCspjReviewList(iCspjReviewService.selectCspjReviewByJobId(jobId));
        return cspjJob;
    }

    /**
     * 查询cspj_job列表
     *
     * @param cspjJob cspj_job
     * @return cspj_job
     */
    @Override
    public List<CspjJob> selectCspjJobList(CspjJob cspjJob)
    {
        Long userId = SecurityUtils.getUserId();
        // User id 1 sees every job matching the filter; anyone else is restricted to jobs they
        // posted.
        if(userId == 1)
            return cspjJobMapper.selectCspjJobList(cspjJob);
        else
            cspjJob.setMarketerId(userId);
        if (cspjJob.getState() == null){
            return cspjJobMapper.selectCspjJobList(cspjJob);
        }else if(cspjJob.getState() == 1){
            List<CspjJob> cspjJobs = cspjJobMapper.selectCspjJobList(cspjJob);
            return cspjJobs.stream().map(item -> {
                CspjApplication cspjApplication = new CspjApplication();
                cspjApplication.setMarketerId(userId);
                cspjApplication.setJobId(item.getJobId());
                cspjApplication.setApplyState(cspjJob.getState());
                CspjApplication cspjApplicationOne = cspjApplicationMapper.selectCspjApplicationByJobIdAndUserId(cspjApplication);
                if (cspjApplicationOne != null)
                    item.setNickName(sysUserMapper.selectUserById(cspjApplicationOne.getStudentId()).getNickName());
                return item;
            }).collect(Collectors.toList());
        }else{
            return cspjJobMapper.selectCspjJobList(cspjJob);
        }
    }
    //未报名过岗位
    @Override
    public List<CspjJob> selectCspjJobListOf(CspjJob cspjJob) {
        Long userId = SecurityUtils.getUserId();
        // User id 1 gets the mapper list as it is, with no application filter and no poster
        // details.
        if(userId == 1)
            return cspjJobMapper.selectCspjJobListOf(cspjJob);
        else{
            cspjJob.setMarketerId(userId);
            List<CspjJob> collect = null;
            // When the request already names a school, that school is used and no profile is read.
            if (cspjJob.getSchool() != null) {
                // A job stays in the list only if no application exists for this user and job,
                // which takes one lookup per job.
                collect = cspjJobMapper.selectCspjJobListOf(cspjJob).stream().filter(item -> {
                    CspjApplication cspjApplication = new CspjApplication();
                    cspjApplication.setStudentId(userId);
                    cspjApplication.setJobId(item.getJobId());
                    CspjApplication cspjApplicationOne = cspjApplicationMapper.selectCspjApplicationByJobIdAndUserId(cspjApplication);
                    return cspjApplicationOne == null;
                }).collect(Collectors.toList());
                collect.forEach(item -> {
                    Long marketerId = item.getMarketerId();
                    SysUser sysUser = sysUserMapper.selectUserByUserId(marketerId);
                    item.setMarketerName(sysUser.getNickName());
                    item.setAvatar(sysUser.getAvatar());
                });
                return collect;
            }
            // Without a school, dept 200 users take it from their student profile, and everyone
            // else takes it from the marketer record that selectCspjMarketerListMo returns for
            // them.
            SysUser sysUser = sysUserMapper.selectUserById(userId);
            Long deptId = sysUser.getDeptId();
            if(Objects.equals(deptId, 200L)) {
                CspjStudents cspjStudents = studentsMapper.selectCspjStudentsByUserId(userId);
                // A dept 200 user without a student profile gets the mapper list with no school
                // set, no application filter and no poster details.
                if(cspjStudents == null)
                    return cspjJobMapper.selectCspjJobListOf(cspjJob);
                cspjJob.setSchool(cspjStudents.getSchool());
            }else {
                CspjMarketer cspjMarketer = cspjMarketerMapper.selectCspjMarketerListMo(userId);
                // A user outside dept 200 without that marketer record gets null rather than an
                // empty list, so callers must handle null.
                if(cspjMarketer == null)
                    return null;
                cspjJob.setSchool(cspjMarketer.getSchool());
            }
            collect = cspjJobMapper.selectCspjJobListOf(cspjJob).stream().filter(item -> {
                CspjApplication cspjApplication = new CspjApplication();
                cspjApplication.setStudentId(userId);
                cspjApplication.setJobId(item.getJobId());
                CspjApplication cspjApplicationOne = cspjApplicationMapper.selectCspjApplicationByJobIdAndUserId(cspjApplication);
                return cspjApplicationOne == null;
            }).collect(Collectors.toList());
            // Each remaining job gets its poster's nickname and avatar, with one user lookup per
            // job.
            collect.forEach(item -> {
                Long marketerId = item.getMarketerId();
                SysUser sysMarketerUser = sysUserMapper.selectUserByUserId(marketerId);
                item.setMarketerName(sysMarketerUser.getNickName());
                item.setAvatar(sysMarketerUser.getAvatar());
            });
            return collect;
        }
    }

    /**
     * 新增cspj_job
     *
     * @param cspjJob cspj_job
     * @return 结果
     */
    @Override
    public int insertCspjJob(CspjJob cspjJob)
    {
        Long userId = SecurityUtils.getUserId();
        cspjJob.setMarketerId(userId);
        SysUser sysUser = sysUserMapper.selectUserById(userId);
        // Posts by dept 200 users are stored as type 2; other users keep the type from the
        // request.
        if (Objects.equals(sysUser.getDeptId(), 200L))
            cspjJob.setType(2);
        LocalDateTime now = LocalDateTime.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        String format = now.format(formatter);
        // The id is the current time as a 14-digit yyyyMMddHHmmss number, or one more than the
        // last id handed out, whichever is larger. Two posts in the same second get consecutive
        // ids, and if the counter has run ahead of the clock it keeps counting from itself. The
        // counter is static and updated atomically, so ids stay distinct across threads of one
        // process; after a restart it starts from 0 and the clock takes over.
        long jobId = LAST_JOB_ID.updateAndGet(last -> Math.max(last + 1, Long.parseLong(format)));
        cspjJob.setJobId(jobId);
        // New jobs start in state 0, the only state in which views are counted.
        cspjJob.setState(0);
        return cspjJobMapper.insertCspjJob(cspjJob);
    }

    /**
     * 修改cspj_job
     *
     * @param cspjJob cspj_job
     * @return 结果
     */
    @Override
    public int updateCspjJob(CspjJob cspjJob)
    {
        Long userId = SecurityUtils.getUserId();
        CspjJob cspjJobOne = cspjJobMapper.selectCspjJobByJobId(cspjJob.getJobId());
        // User id 1 may edit any job; others must be its marketer, or 0 is returned and nothing is
        // written.
        if (userId != 1 && (cspjJobOne == null || !userId.equals(cspjJobOne.getMarketerId())))
            return 0;
        SysUser sysUser = sysUserMapper.selectUserById(userId);
        // The type 2 rule follows the editing user's dept, not the original poster's.
        if (Objects.equals(sysUser.getDeptId(), 200L))
            cspjJob.setType(2);
        return cspjJobMapper.updateCspjJob(cspjJob);
    }

    /**
     * 批量删除cspj_job
     *
     * @param jobIds 需要删除的cspj_job主键
     * @return 结果
     */
    @Override
    public int deleteCspjJobByJobIds(Long[] jobIds)
    {
        if(SecurityUtils.getUserId() == 1)
            return cspjJobMapper.deleteCspjJobByJobIds(jobIds);
        Long userId = SecurityUtils.getUserId();
        // Every id is checked before the delete, so one missing or foreign job makes the whole
        // batch return 0 with nothing removed.
        for (int i = 0; i < jobIds.length; i++) {
            CspjJob cspjJob = cspjJobMapper.selectCspjJobByJobId(jobIds[i]);
            if (cspjJob == null || !userId.equals(cspjJob.getMarketerId()))
                return 0;
        }
        return cspjJobMapper.deleteCspjJobByJobIds(jobIds);
    }

    /**
     * 删除cspj_job信息
     *
     * @param jobId cspj_job主键
     * @return 结果
     */
    @Override
    public int deleteCspjJobByJobId(Long jobId)
    {
        // Goes through the batch path, so a single delete gets the same ownership check.
        return deleteCspjJobByJobIds(new Long[] { jobId });
    }
}
