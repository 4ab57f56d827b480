/*
 * Serves review records through the mapper, always taking the reviewer from the current login
 * user. Inserts stamp the caller's id as reviewer. List queries are narrowed to the caller unless
 * the id is 1. Updates and deletes go ahead only when every targeted review already belongs to the
 * caller. Lookups by job also attach each reviewer's user name and avatar, read from the user
 * mapper.
 */
package com.SolviNor.operational.service.impl;

import com.SolviNor.common.core.domain.entity.SysUser;
import com.SolviNor.common.utils.SecurityUtils;
import com.SolviNor.operational.domain.CspjReview;
import com.SolviNor.operational.mapper.CspjReviewMapper;
import com.SolviNor.operational.service.ICspjReviewService;
import com.SolviNor.system.mapper.SysUserMapper;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 点评评价Service业务层处理
 *
 */
@Service
public class CspjReviewServiceImpl implements ICspjReviewService {
    @Autowired
    private CspjReviewMapper cspjReviewMapper;

    @Autowired
    private SysUserMapper sysUserMapper;

    /**
     * 查询评价
     *
     * @param id 评价主键
     * @return 评价
     */
    @Override
    public CspjReview selectCspjReviewById(Long id) {
        return cspjReviewMapper.selectCspjReviewById(id);
    }

    @Override
    public List<CspjReview> selectCspjReviewByJobId(Long jobId) {
        // Each review costs one extra user query and expects its reviewer id to resolve to a user
        // row. Items are filled in place and come back in the mapper's order.
        List<CspjReview> cspjReviews = cspjReviewMapper.selectCspjReviewByJobId(jobId);
        return cspjReviews.stream().map( item -> {
            SysUser sysUser = sysUserMapper.selectUserByUserId(item.getReviewerId());
            item.setUserName(sysUser.getUserName());
            item.setTouXiang(sysUser.getAvatar());
            return item;
        }).collect(Collectors.toList());
    }

    @Override
    public List<CspjReview> selectCspjReviewList(CspjReview cspjReview) {
        Long userId = SecurityUtils.getUserId();
        // Any caller other than id 1 has the reviewer filter overwritten with their own id, so a
        // reviewer id sent by the client only has effect for user 1.
        if (userId != 1L){
            cspjReview.setReviewerId(userId);
        }
        return cspjReviewMapper.selectCspjReviewList(cspjReview);
    }

    /**
     * 新增评价
     *
     * @param cspjReview 评价
     * @return 结果
     */
    @Override
    public int insertCspjReview(CspjReview cspjReview) {
        Long userId = SecurityUtils.getUserId();
        // The reviewer always comes from the session, replacing any value in the request body.
        cspjReview.setReviewerId(userId);
        return cspjReviewMapper.insertCspjReview(cspjReview);
    }

    /**
     * 修改评价
     *
     * @param cspjReview 评价
     * @return 结果
     */
    @Override
    public int updateCspjReview(CspjReview cspjReview) {
        CspjReview cspjReviewOne = cspjReviewMapper.selectCspjReviewById(cspjReview.getId());
        // Returning 0, the same value as zero affected rows, makes a missing review look like a
        // no-op. A review owned by another user gets the same result. Unlike the list query, user
        // 1 gets no exemption here.
        if (cspjReviewOne == null || !Objects.equals(SecurityUtils.getUserId(), cspjReviewOne.getReviewerId())){
            return 0;
        }
        return cspjReviewMapper.updateCspjReview(cspjReview);
    }

    /**
     * 批量删除评价
     *
     * @param ids 需要删除的评价主键
     * @return 结果
     */
    @Override
    public int deleteCspjReviewByIds(Long[] ids) {
        Long userId = SecurityUtils.getUserId();
        // All or nothing: with ids [5, 9], if review 9 is missing or foreign the method returns 0
        // before any delete, so review 5 also stays. An empty array skips the loop and goes
        // straight to the mapper.
        for (int i = 0; i < ids.length; i++) {
            CspjReview cspjReview = cspjReviewMapper.selectCspjReviewById(ids[i]);
            if (cspjReview == null || !Objects.equals(userId, cspjReview.getReviewerId())){
                return 0;
            }
        }
        return cspjReviewMapper.deleteCspjReviewByIds(ids);
    }

    /**
     * 删除评价
     *
     * @param id 评价主键
     * @return 结果
     */
    @Override
    public int deleteCspjReviewById(Long id) {
        // The single delete reuses the batch path so it gets the same ownership check.
        return deleteCspjReviewByIds(new Long[] { id });
    }
}
