/*
 * Serves student profiles, routing most calls by the current user's department. Users in
 * department 201, which the code's own comments call marketing staff, are stored as marketer
 * records. Those records are copied field by field into CspjStudents objects, so callers see one
 * shape. Everyone else works on student rows directly. User id 1 skips ownership checks and the
 * one-profile limit. For other users, list, update and delete are limited to their own rows, and
 * the private ownsStudents helper holds that rule for student rows.
 */
package com.SolviNor.operational.service.impl;

import com.SolviNor.common.core.domain.entity.SysUser;
import com.SolviNor.common.utils.SecurityUtils;
import com.SolviNor.operational.domain.CspjMarketer;
import com.SolviNor.operational.domain.CspjStudents;
import com.SolviNor.operational.mapper.CspjMarketerMapper;
import com.SolviNor.operational.mapper.CspjStudentsMapper;
import com.SolviNor.operational.service.ICspjMarketerService;
import com.SolviNor.operational.service.ICspjStudentsService;
import com.SolviNor.system.mapper.SysUserMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 学生档案Service业务层处理
 *
 */
@Service
public class CspjStudentsServiceImpl implements ICspjStudentsService {

  @Autowired
  private CspjStudentsMapper cspjStudentsMapper;

  @Autowired
  private SysUserMapper sysUserMapper;

  @Autowired
  private CspjMarketerMapper cspjMarketerMapper;

  @Autowired
  private ICspjMarketerService cspjMarketerService;

  /**
   * 查询学生档案
   *
   * @param id 学生档案主键
   * @return 学生档案
   */
  @Override
  public CspjStudents selectCspjStudentsById(Long id) {
    // Department 200 and every department other than 201 read the student row by id with no owner
    // check; only 201 is redirected.
    Long userId = SecurityUtils.getUserId();
    SysUser sysUser = sysUserMapper.selectUserById(userId);
    if (Objects.equals(sysUser.getDeptId(), 200L)) {
      return cspjStudentsMapper.selectCspjStudentsById(id);
    } else if (Objects.equals(sysUser.getDeptId(), 201L)) {
      // For marketers the id names a marketer record, not a student row. A record owned by someone
      // else yields null, exactly as if it did not exist.
      CspjMarketer cspjMarketer = cspjMarketerMapper.selectCspjMarketerById(id);
      if (cspjMarketer == null || !userId.equals(cspjMarketer.getUserId())) {
        return null;
      }
      CspjStudents cspjStudents = new CspjStudents();
      cspjStudents.setId(cspjMarketer.getId());
      cspjStudents.setUserId(userId);
      cspjStudents.setCompanyName(cspjMarketer.getCompanyName());
      cspjStudents.setSchool(cspjMarketer.getSchool());
      cspjStudents.setAddress(cspjMarketer.getAddress());
      cspjStudents.setIsDefault(cspjMarketer.getIsDefault());
      return cspjStudents;
    }
    return cspjStudentsMapper.selectCspjStudentsById(id);
  }

  /**
   * 查询学生档案列表
   *
   * @param cspjStudents 学生档案
   * @return 学生档案
   */
  @Override
  public List<CspjStudents> selectCspjStudentsList(CspjStudents cspjStudents) {
    Long userId = SecurityUtils.getUserId();
    // The owner filter is forced to the caller unless the caller is user 1.
    if (userId != 1L) {
      cspjStudents.setUserId(userId);
    }

    // This lookup expects the user row to exist; deptId itself is compared null-safely through
    // Objects.equals.
    SysUser sysUser = sysUserMapper.selectUserById(userId);
    // 营销人员
    if (Objects.equals(sysUser.getDeptId(), 201L)) {
      CspjMarketer cspjMarketer = new CspjMarketer();
      cspjMarketer.setUserId(userId);
      // Only the caller's user id is used as a filter, so other criteria in cspjStudents are
      // ignored. Each record becomes a new CspjStudents with id, owner, company, address, school
      // and default flag. Fields that marketer records do not carry stay null.
      List<CspjMarketer> cspjMarketers = cspjMarketerMapper.selectCspjMarketerList(cspjMarketer);

      List<CspjStudents> finalCspjStudentsList = new ArrayList<>();
      cspjMarketers.forEach(item -> {
        CspjStudents cspjStudent = new CspjStudents();
        cspjStudent.setId(item.getId());
        cspjStudent.setUserId(item.getUserId());
        cspjStudent.setCompanyName(item.getCompanyName());
        cspjStudent.setAddress(item.getAddress());
        cspjStudent.setSchool(item.getSchool());
        cspjStudent.setIsDefault(item.getIsDefault());

        finalCspjStudentsList.add(cspjStudent);
      });
      return finalCspjStudentsList;
    } else if (Objects.equals(sysUser.getDeptId(), 201L)) {
      return cspjStudentsMapper.selectCspjStudentsList(cspjStudents);
    }

    return cspjStudentsMapper.selectCspjStudentsList(cspjStudents);
  }

  /**
   * 新增学生档案
   *
   * @param cspjStudents 学生档案
   * @return 结果
   */
  @Override
  public int insertCspjStudents(CspjStudents cspjStudents) {
    //管理员不限制
    if (SecurityUtils.getUserId() == 1L) {
      // User 1 inserts the object as given, keeping any userId from the request and skipping the
      // one-profile check.
      return cspjStudentsMapper.insertCspjStudents(cspjStudents);
    }

    Long userId = SecurityUtils.getUserId();
    SysUser sysUser = sysUserMapper.selectUserById(userId);
    //营销人员
    if (Objects.equals(sysUser.getDeptId(), 201L)) {
      // Marketers may hold several records, so no existing-record check is done before handing off
      // to the marketer service.
      CspjMarketer cspjMarketer = new CspjMarketer();
      cspjMarketer.setUserId(userId);
      cspjMarketer.setCompanyName(cspjStudents.getCompanyName());
      cspjMarketer.setSchool(cspjStudents.getSchool());
      cspjMarketer.setIsDefault(cspjStudents.getIsDefault());
      cspjMarketer.setAddress(cspjStudents.getAddress());
      // 设为默认时由招聘者服务将原默认取消
      return cspjMarketerService.insertCspjMarketer(cspjMarketer);
    }
    //其他用户只可有一份档案
    cspjStudents.setUserId(userId);
    // If the caller already has a student row, the method returns 0, so a second insert is a no-op
    // rather than a duplicate.
    CspjStudents cspjStudentsOne = cspjStudentsMapper.selectCspjStudentsByUserId(userId);
    if (cspjStudentsOne != null) {
      return 0;
    }
    return cspjStudentsMapper.insertCspjStudents(cspjStudents);
  }

  /**
   * 修改学生档案
   *
   * @param cspjStudents 学生档案
   * @return 结果
   */
  @Override
  public int updateCspjStudents(CspjStudents cspjStudents) {

    Long userId = SecurityUtils.getUserId();
    SysUser sysUser = sysUserMapper.selectUserById(userId);

    //营销人员
    if (Objects.equals(sysUser.getDeptId(), 201L)) {
      // Ownership is checked before anything changes, so a foreign id fails without clearing any
      // default flag.
      CspjMarketer cspjMarketerOne = cspjMarketerMapper.selectCspjMarketerById(cspjStudents.getId());
      if (cspjMarketerOne == null || !userId.equals(cspjMarketerOne.getUserId())) {
        return 0;
      }
      CspjMarketer cspjMarketer = new CspjMarketer();
      cspjMarketer.setUserId(SecurityUtils.getUserId());

      // 设为默认时需要将其他的默认取消
      if (Objects.equals(cspjStudents.getIsDefault(), 1)) {
        // The clearing runs before the update. Example: with A as default and B not, setting B to
        // default clears A to 0 first, then the update below writes 1 to B. If the target was
        // already default, it is cleared here and set back to 1 below.
        List<CspjMarketer> cspjMarketers = cspjMarketerMapper.selectCspjMarketerList(cspjMarketer);
        cspjMarketers.forEach(item -> {
          if (item.getIsDefault() == 1) {
            item.setIsDefault(0);
            cspjMarketerMapper.updateCspjMarketer(item);
          }
        });
      }

      // A fresh object is built, so only id, company, school, address and default flag reach the
      // mapper, and the owner filter used above is not carried into the update.
      cspjMarketer = new CspjMarketer();
      cspjMarketer.setId(cspjStudents.getId());
      cspjMarketer.setCompanyName(cspjStudents.getCompanyName());
      cspjMarketer.setSchool(cspjStudents.getSchool());
      cspjMarketer.setAddress(cspjStudents.getAddress());
      cspjMarketer.setIsDefault(cspjStudents.getIsDefault());
      return cspjMarketerMapper.updateCspjMarketer(cspjMarketer);
    }
    // Non-marketers, department 200 included, may only update student rows they own; user 1 is
    // exempt.
    if (!ownsStudents(userId, cspjStudents.getId())) {
      return 0;
    }
    return cspjStudentsMapper.updateCspjStudents(cspjStudents);
  }

  /**
   * 批量删除学生档案
   *
   * @param ids 需要删除的学生档案主键
   * @return 结果
   */
  @Override
  public int deleteCspjStudentsByIds(Long[] ids) {
    Long userId = SecurityUtils.getUserId();
    SysUser sysUser = sysUserMapper.selectUserById(userId);
    // Marketers are routed to the marketer service, whose own rules govern the delete. This test
    // guards the user and deptId against null before unboxing for ==.
    if (sysUser != null && sysUser.getDeptId() != null && sysUser.getDeptId() == 201L) {
      return cspjMarketerService.deleteCspjMarketerByIds(ids);
    }
    // Every id is checked before the batch delete, so one foreign or missing id leaves all rows in
    // place.
    return ownsStudents(userId, ids) ? cspjStudentsMapper.deleteCspjStudentsByIds(ids) : 0;
  }

  /**
   * 删除学生档案
   *
   * @param id 学生档案主键
   * @return 结果
   */
  @Override
  public int deleteCspjStudentsById(Long id) {
    Long userId = SecurityUtils.getUserId();
    SysUser sysUser = sysUserMapper.selectUserById(userId);
    // Ids from marketers are marketer record ids, so the delete goes to the marketer service.
    if (Objects.equals(sysUser.getDeptId(), 201L)) {
      return cspjMarketerService.deleteCspjMarketerById(id);
    }
    return ownsStudents(userId, id) ? cspjStudentsMapper.deleteCspjStudentsById(id) : 0;
  }

  /**
   * 学生档案是否都属于该用户（管理员不限制）
   */
  private boolean ownsStudents(Long userId, Long... ids) {
    // User 1 passes for any ids, including ones with no row.
    if (userId == 1L) {
      return true;
    }
    // An empty id list falls through to true. The first missing or foreign id returns false at
    // once, without checking the rest.
    for (Long id : ids) {
      CspjStudents cspjStudents = cspjStudentsMapper.selectCspjStudentsById(id);
      if (cspjStudents == null || !userId.equals(cspjStudents.getUserId())) {
        return false;
      }
    }
    return true;
  }
}
