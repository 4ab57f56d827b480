-- 初始用户：管理员（1）、学生（dept_id 200）、招聘者（dept_id 201）；密码 admin123 / student123 / marketer123
INSERT IGNORE INTO sys_user (user_id, dept_id, user_name, nick_name, phonenumber, avatar, password) VALUES
  (1, 100, 'admin',    '管理员', '15888888888', '', '$2a$10$IXho8tIb6jKn4lgqky6.XOaefXR3IzCV3hAGo7BLZ23JLBTfwNnjK'),
  (2, 200, 'student1', '小明',   '13800000001', '', '$2a$10$cTLu.PfXTQEsO4nebRT1FeERTTItb2vS4OGehWTji/HBeGXOnhb.i'),
  (3, 200, 'student2', '小红',   '13800000002', '', '$2a$10$cTLu.PfXTQEsO4nebRT1FeERTTItb2vS4OGehWTji/HBeGXOnhb.i'),
  (4, 201, 'marketer', '王老板', '13900000001', '', '$2a$10$KrBwAitVAtSyHRwdGVsuFOsi3EcwUGSaUdmcXHEa0FZK0LWXXFmlO');

INSERT IGNORE INTO sys_user_perm (user_id, perms) VALUES
  (1, '*:*:*'),
  (2, 'operational:application:add'),
  (2, 'operational:application:edit'),
  (2, 'operational:application:export'),
  (2, 'operational:application:list'),
  (2, 'operational:application:listPerson'),
  (2, 'operational:application:query'),
  (2, 'operational:application:remove'),
  (2, 'operational:job:add'),
  (2, 'operational:job:edit'),
  (2, 'operational:job:export'),
  (2, 'operational:job:list'),
  (2, 'operational:job:listOf'),
  (2, 'operational:job:query'),
  (2, 'operational:job:remove'),
  (2, 'operational:marketer:add'),
  (2, 'operational:marketer:edit'),
  (2, 'operational:marketer:export'),
  (2, 'operational:marketer:list'),
  (2, 'operational:marketer:query'),
  (2, 'operational:marketer:remove'),
  (2, 'operational:review:add'),
  (2, 'operational:review:edit'),
  (2, 'operational:review:export'),
  (2, 'operational:review:list'),
  (2, 'operational:review:query'),
  (2, 'operational:review:remove'),
  (2, 'operational:students:add'),
  (2, 'operational:students:edit'),
  (2, 'operational:students:export'),
  (2, 'operational:students:list'),
  (2, 'operational:students:query'),
  (2, 'operational:students:remove');

-- 另一名学生与招聘者拥有同样的 operational 权限
INSERT IGNORE INTO sys_user_perm (user_id, perms)
  SELECT u.user_id, p.perms FROM sys_user u JOIN sys_user_perm p ON p.user_id = 2 WHERE u.user_id IN (3, 4);
