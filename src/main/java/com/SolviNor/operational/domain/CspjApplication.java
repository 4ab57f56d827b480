/*
 * One application row linking a job, the applying student and the recruiter. It also carries
 * display fields filled from other tables: the nested job and the applicant's nickname and phone
 * number. The tests expect the student and recruiter ids to be filled in by the server. Only the
 * applicant may withdraw an application, and only the recruiter may change its state.
 */
package com.SolviNor.operational.domain;

/**
 * 工作申请记录对象 cspj_application
 */
public class CspjApplication
{
    /** 主键 */
    private Long id;

    /** 岗位编号 */
    private Long jobId;

    /** 申请学生 */
    private Long studentId;

    /** 招聘者 */
    private Long marketerId;

    /** 申请状态（0已申请 1已聘用 2未聘用） */
    private Integer applyState;

    /** 申请的岗位 */
    private CspjJob cspjJobs;

    /** 申请人昵称 */
    private String nickName;

    /** 申请人手机号 */
    private String phonenumber;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getJobId()
    {
        return jobId;
    }

    public void setJobId(Long jobId)
    {
        this.jobId = jobId;
    }

    public Long getStudentId()
    {
        return studentId;
    }

    public void setStudentId(Long studentId)
    {
        this.studentId = studentId;
    }

    public Long getMarketerId()
    {
        return marketerId;
    }

    public void setMarketerId(Long marketerId)
    {
        this.marketerId = marketerId;
    }

    /**
     * Per the tests, hiring (1) one application moves the job's other applications to 2 and fills
     * the job, while rejecting (2) leaves the job recruiting.
     */
    public Integer getApplyState()
    {
        return applyState;
    }

    public void setApplyState(Integer applyState)
    {
        this.applyState = applyState;
    }

    /**
     * Holds a single CspjJob; the tests read its jobName in the student's application list.
     */
    public CspjJob getCspjJobs()
    {
        return cspjJobs;
    }

    public void setCspjJobs(CspjJob cspjJobs)
    {
        this.cspjJobs = cspjJobs;
    }

    public String getNickName()
    {
        return nickName;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    public String getPhonenumber()
    {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber)
    {
        this.phonenumber = phonenumber;
    }
}
