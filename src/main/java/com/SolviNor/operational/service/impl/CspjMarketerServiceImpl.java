/*
 * Stores marketer profiles for the logged-in user. When a profile is saved with isDefault 1, the
 * user's current record from selectCspjMarketerListMo is first set to isDefault 0. On insert and
 * update the userId is taken from the session. Updates and deletes go through ownsMarketers, which
 * requires every id to exist and belong to the caller.
 */
package com.SolviNor.operational.service.impl;

import com.SolviNor.common.utils.SecurityUtils;
import com.SolviNor.operational.domain.CspjMarketer;
import com.SolviNor.operational.mapper.CspjMarketerMapper;
import com.SolviNor.operational.service.ICspjMarketerService;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 招聘者Service业务层处理
 */
@Service
public class CspjMarketerServiceImpl implements ICspjMarketerService 
{
    @Autowired
    private CspjMarketerMapper cspjMarketerMapper;

    /**
     * 查询招聘者
     * 
     * @param id 招聘者主键
     * @return 招聘者
     */
    @Override
    public CspjMarketer selectCspjMarketerById(Long id)
    {
        return cspjMarketerMapper.selectCspjMarketerById(id);
    }

    /**
     * 查询招聘者列表
     * 
     * @param cspjMarketer 招聘者
     * @return 招聘者
     */
    @Override
    public List<CspjMarketer> selectCspjMarketerList(CspjMarketer cspjMarketer)
    {
        Long userId = SecurityUtils.getUserId();
        // User id 1 lists every profile; other users list only their own.
        if(userId != 1)
        cspjMarketer.setUserId(userId);
        return cspjMarketerMapper.selectCspjMarketerList(cspjMarketer);
    }

    /**
     * 新增招聘者
     * 
     * @param cspjMarketer 招聘者
     * @return 结果
     */
    @Override
    public int insertCspjMarketer(CspjMarketer cspjMarketer)
    {
        cspjMarketer.setUserId(SecurityUtils.getUserId());
        // No isDefault means a plain insert, and 1 first clears the flag on the record
        // selectCspjMarketerListMo finds. Any other value is inserted without touching existing
        // records.
        if (cspjMarketer.getIsDefault() == null){
            return cspjMarketerMapper.insertCspjMarketer(cspjMarketer);
        }else if(cspjMarketer.getIsDefault() == 1){
            CspjMarketer cspjMarketerMo = cspjMarketerMapper.selectCspjMarketerListMo(SecurityUtils.getUserId());
            if(cspjMarketerMo != null){
                cspjMarketerMo.setIsDefault(0);
                cspjMarketerMapper.updateCspjMarketer(cspjMarketerMo);
            }
        }
        return cspjMarketerMapper.insertCspjMarketer(cspjMarketer);
    }

    /**
     * 修改招聘者
     * 
     * @param cspjMarketer 招聘者
     * @return 结果
     */
    @Override
    public int updateCspjMarketer(CspjMarketer cspjMarketer)
    {
        if(!ownsMarketers(cspjMarketer.getId()))
            return 0;
        // Ownership is checked against the stored row before userId is overwritten from the
        // session.
        cspjMarketer.setUserId(SecurityUtils.getUserId());
        if(Objects.equals(cspjMarketer.getIsDefault(), 1)){
            CspjMarketer cspjMarketerMo = cspjMarketerMapper.selectCspjMarketerListMo(SecurityUtils.getUserId());
            if(cspjMarketerMo == null){
                return cspjMarketerMapper.updateCspjMarketer(cspjMarketer);
            }
            // If the found record is the one being edited, it is set to 0 here and back to 1 by
            // the final update, so the order of these two writes matters.
            cspjMarketerMo.setIsDefault(0);
            cspjMarketerMapper.updateCspjMarketer(cspjMarketerMo);
        }
        return cspjMarketerMapper.updateCspjMarketer(cspjMarketer);
    }

    /**
     * 批量删除招聘者
     * 
     * @param ids 需要删除的招聘者主键
     * @return 结果
     */
    @Override
    public int deleteCspjMarketerByIds(Long[] ids)
    {
        return ownsMarketers(ids) ? cspjMarketerMapper.deleteCspjMarketerByIds(ids) : 0;
    }

    /**
     * 删除招聘者信息
     * 
     * @param id 招聘者主键
     * @return 结果
     */
    @Override
    public int deleteCspjMarketerById(Long id)
    {
        return ownsMarketers(id) ? cspjMarketerMapper.deleteCspjMarketerById(id) : 0;
    }

    /**
     * 招聘者是否都属于当前用户
     */
    private boolean ownsMarketers(Long... ids)
    {
        // An empty id list passes because the loop never runs, while one missing or foreign id
        // fails the whole set.
        for (Long id : ids)
        {
            CspjMarketer cspjMarketer = cspjMarketerMapper.selectCspjMarketerById(id);
            if (cspjMarketer == null || !SecurityUtils.getUserId().equals(cspjMarketer.getUserId()))
                return false;
        }
        return true;
    }
}
