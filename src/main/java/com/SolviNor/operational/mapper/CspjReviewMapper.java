package com.SolviNor.operational.mapper;

import com.SolviNor.operational.domain.CspjReview;

import java.util.List;

/**
 * 评论Mapper接口
 */
public interface CspjReviewMapper 
{
    /**
     * 查询评论
     * 
     * @param id 评论主键
     * @return 评论
     */
    public CspjReview selectCspjReviewById(Long id);
    /**
     * 查询评论
     *
     * @param jobId 岗位主键
     * @return 评论
     */
    public List<CspjReview> selectCspjReviewByJobId(Long jobId);

    /**
     * 查询评论列表
     * 
     * @param cspjReview 评论
     * @return 评论集合
     */
    public List<CspjReview> selectCspjReviewList(CspjReview cspjReview);

    /**
     * 新增评论
     * 
     * @param cspjReview 评论
     * @return 结果
     */
    public int insertCspjReview(CspjReview cspjReview);

    /**
     * 修改评论
     * 
     * @param cspjReview 评论
     * @return 结果
     */
    public int updateCspjReview(CspjReview cspjReview);

    /**
     * 删除评论
     * 
     * @param id 评论主键
     * @return 结果
     */
    public int deleteCspjReviewById(Long id);

    /**
     * 批量删除评论
     * 
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteCspjReviewByIds(Long[] ids);
}
