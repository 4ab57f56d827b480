/*
 * Base for the operational endpoint tests. Each test boots the full application and sends requests
 * through MockMvc with HTTP Basic credentials for a seeded user. It reads and writes tables
 * directly with JdbcTemplate. @Transactional rolls back each test's changes. clearTables empties
 * the five operational tables before each test so leftover rows cannot skew counts. The helpers
 * insert jobs and applications with fixed values and count rows by a WHERE fragment.
 */
package com.SolviNor.operational;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

/**
 * 接口测试基类：经真实的安全过滤链以 HTTP Basic 调用，数据在 MariaDB 中，每个测试回滚
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
public abstract class OperationalTestBase
{
    /** 种子用户：admin = 1，student1 = 2，student2 = 3，marketer = 4 */
    private static final Map<String, String> PASSWORDS = Map.of("admin", "admin123", "student1", "student123",
            "student2", "student123", "marketer", "marketer123");

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeEach
    void clearTables()
    {
        // Runs inside the test's transaction, so these deletes are rolled back along with
        // everything else.
        for (String table : new String[] { "cspj_job", "cspj_application", "cspj_marketer", "cspj_students", "cspj_review" })
        {
            jdbc.update("delete from " + table);
        }
    }

    protected ResultActions call(String user, MockHttpServletRequestBuilder request) throws Exception
    {
        // The password comes from the map by user name. Every request is marked as JSON, including
        // GETs and deletes without a body.
        return mvc.perform(request.with(httpBasic(user, PASSWORDS.get(user))).contentType(MediaType.APPLICATION_JSON));
    }

    protected void job(long jobId, long marketerId, String school, int state)
    {
        // The job name is job plus the id; for example, job 2 is named job2, which the tests
        // check.
        jdbc.update("insert into cspj_job (job_id, job_name, marketer_id, school, state) values (?, ?, ?, ?, ?)", jobId,
                "job" + jobId, marketerId, school, state);
    }

    protected long application(long jobId, long studentId)
    {
        // marketer_id is fixed at 4, the seeded marketer, so every seeded application targets that
        // recruiter.
        jdbc.update("insert into cspj_application (job_id, student_id, marketer_id) values (?, ?, 4)", jobId, studentId);
        // Reads back the generated id by job and student, so each pair must be inserted only once
        // for this to return a single row.
        return jdbc.queryForObject("select id from cspj_application where job_id = ? and student_id = ?", Long.class, jobId,
                studentId);
    }

    protected int count(String sql, Object... args)
    {
        // Takes the table name and an optional WHERE clause as one fragment, as in cspj_job where
        // state = 0. Only args are bound as parameters.
        return jdbc.queryForObject("select count(*) from " + sql, Integer.class, args);
    }
}
