/*
 * One job posting row plus display fields filled from other tables: the poster's name and avatar,
 * the hired student's nickname and the job's reviews. The tests expect a new posting to start in
 * state 0. A student's posting is expected to get type 2, with the student as marketerId. Views
 * are expected to rise only while state is 0, and nickName to show the hired student once state is
 * 1.
 */
package com.SolviNor.operational.domain;

import java.util.List;

/**
 * 工作信息对象 cspj_job
 */
public class CspjJob
{
    /** 岗位编号 */
    private Long jobId;

    /** 岗位名称 */
    private String jobName;

    /** 发布人 */
    private Long marketerId;

    /** 学校 */
    private String school;

    /** 类型（2学生发布） */
    private Integer type;

    /** 状态（0招聘中 1已招满） */
    private Integer state;

    /** 浏览量 */
    private Integer numberView;

    /** 报名人数 */
    private Integer numberOfParticipants;

    /** 发布人昵称 */
    private String marketerName;

    /** 发布人头像 */
    private String avatar;

    /** 被聘用学生昵称 */
    private String nickName;

    /** 评价列表 */
    private List<CspjReview> cspjReviewList;

    public Long getJobId()
    {
        return jobId;
    }

    public void setJobId(Long jobId)
    {
        this.jobId = jobId;
    }

    public String getJobName()
    {
        return jobName;
    }

    public void setJobName(String jobName)
    {
        this.jobName = jobName;
    }

    public Long getMarketerId()
    {
        return marketerId;
    }

    public void setMarketerId(Long marketerId)
    {
        this.marketerId = marketerId;
    }

    public String getSchool()
    {
        return school;
    }

    public void setSchool(String school)
    {
        this.school = school;
    }

    /**
     * Per the tests, a recruiter's own list row carries no type, while a student's posting is
     * stored as 2.
     */
    public Integer getType()
    {
        return type;
    }

    public void setType(Integer type)
    {
        this.type = type;
    }

    public Integer getState()
    {
        return state;
    }

    public void setState(Integer state)
    {
        this.state = state;
    }

    /**
     * Per the tests, each detail read adds one view while the job is recruiting; a filled job
     * keeps its count.
     */
    public Integer getNumberView()
    {
        return numberView;
    }

    public void setNumberView(Integer numberView)
    {
        this.numberView = numberView;
    }

    /**
     * Per the tests, it rises by one when a student applies and falls by one when the application
     * is withdrawn.
     */
    public Integer getNumberOfParticipants()
    {
        return numberOfParticipants;
    }

    public void setNumberOfParticipants(Integer numberOfParticipants)
    {
        this.numberOfParticipants = numberOfParticipants;
    }

    public String getMarketerName()
    {
        return marketerName;
    }

    public void setMarketerName(String marketerName)
    {
        this.marketerName = marketerName;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public String getNickName()
    {
        return nickName;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    /**
     * ExcelUtil skips this list because it is neither text, number nor date. An export of this
     * class therefore has 11 columns, one for every other field.
     */
    public List<CspjReview> getCspjReviewList()
    {
        return cspjReviewList;
    }

    public void setCspjReviewList(List<CspjReview> cspjReviewList)
    {
        this.cspjReviewList = cspjReviewList;
    }
}
