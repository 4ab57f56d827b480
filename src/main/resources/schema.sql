CREATE TABLE IF NOT EXISTS sys_user (
  user_id      BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
  dept_id      BIGINT,
  user_name    VARCHAR(30)  NOT NULL UNIQUE,
  nick_name    VARCHAR(30),
  phonenumber  VARCHAR(11),
  avatar       VARCHAR(100),
  password     VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS sys_user_perm (
  user_id BIGINT       NOT NULL,
  perms   VARCHAR(100) NOT NULL,
  PRIMARY KEY (user_id, perms)
);

CREATE TABLE IF NOT EXISTS cspj_marketer (
  id           BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id      BIGINT,
  company_name VARCHAR(100),
  school       VARCHAR(100),
  address      VARCHAR(200),
  is_default   INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS cspj_students (
  id           BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id      BIGINT,
  company_name VARCHAR(100),
  school       VARCHAR(100),
  address      VARCHAR(200),
  is_default   INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS cspj_review (
  id          BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  job_id      BIGINT,
  reviewer_id BIGINT,
  content     VARCHAR(500)
);

CREATE TABLE IF NOT EXISTS cspj_job (
  job_id                 BIGINT NOT NULL PRIMARY KEY,
  job_name               VARCHAR(100),
  marketer_id            BIGINT,
  school                 VARCHAR(100),
  type                   INT,
  state                  INT,
  number_view            INT NOT NULL DEFAULT 0,
  number_of_participants INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS cspj_application (
  id          BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  job_id      BIGINT,
  student_id  BIGINT,
  marketer_id BIGINT,
  apply_state INT NOT NULL DEFAULT 0
);
