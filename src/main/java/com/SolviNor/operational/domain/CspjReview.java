/*
 * One review of a job by a reviewer user. userName and touXiang are filled from the reviewer's
 * user data for display, and a job's reviews come back inside CspjJob.cspjReviewList.
 */
package com.SolviNor.operational.domain;

/**
 * 工作评价对象 cspj_review
 */
public class CspjReview
{
    /** 主键 */
    private Long id;

    /** 岗位编号 */
    private Long jobId;

    /** 评价人 */
    private Long reviewerId;

    /** 评价内容 */
    private String content;

    /** 评价人用户名 */
    private String userName;

    /** 评价人头像 */
    private String touXiang;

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

    public Long getReviewerId()
    {
        return reviewerId;
    }

    public void setReviewerId(Long reviewerId)
    {
        this.reviewerId = reviewerId;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    /**
     * The tests expect the reviewer's account name here; for example, reviewer 3 shows as
     * student2.
     */
    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getTouXiang()
    {
        return touXiang;
    }

    public void setTouXiang(String touXiang)
    {
        this.touXiang = touXiang;
    }
}
