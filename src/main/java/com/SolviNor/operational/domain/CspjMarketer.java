/*
 * One recruiter profile row tied to a user id. In the tests, the profile with isDefault 1 supplies
 * the school used when that recruiter browses open jobs. Without any profile, the recruiter sees
 * no jobs.
 */
package com.SolviNor.operational.domain;

/**
 * 招聘者对象 cspj_marketer
 */
public class CspjMarketer
{
    /** 主键 */
    private Long id;

    /** 用户编号 */
    private Long userId;

    /** 公司名称 */
    private String companyName;

    /** 学校 */
    private String school;

    /** 地址 */
    private String address;

    /** 是否默认（0否 1是） */
    private Integer isDefault;

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getUserId()
    {
        return userId;
    }

    public void setUserId(Long userId)
    {
        this.userId = userId;
    }

    public String getCompanyName()
    {
        return companyName;
    }

    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }

    public String getSchool()
    {
        return school;
    }

    public void setSchool(String school)
    {
        this.school = school;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    /**
     * The test posts a profile with only a school and isDefault 1, after which only that school's
     * recruiting jobs are listed.
     */
    public Integer getIsDefault()
    {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault)
    {
        this.isDefault = isDefault;
    }
}
