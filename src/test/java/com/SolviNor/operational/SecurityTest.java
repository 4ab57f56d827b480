/*
 * Checks HTTP basic login, the per-endpoint permission checks, the caller's own account view, and
 * the operation log. The log is read from standard output through OutputCaptureExtension. Each
 * test calls the endpoints through MockMvc with a seeded user, or with raw credentials when
 * checking login failures.
 */
package com.SolviNor.operational;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.util.StringUtils;

/**
 * 登录、权限、我的账号与操作日志
 */
@ExtendWith(OutputCaptureExtension.class)
class SecurityTest extends OperationalTestBase
{
    @Test
    void myAccountAnswersTheCallersOwnUserWithoutPassword() throws Exception
    {
        // The account endpoint answers the caller's own id, name and department, with no password
        // field.
        call("student1", get("/operational/wode/list")).andExpect(status().isOk())
                .andExpect(jsonPath("$.userId").value(2)).andExpect(jsonPath("$.userName").value("student1"))
                .andExpect(jsonPath("$.deptId").value(200)).andExpect(jsonPath("$.password").doesNotExist());
    }

    @Test
    void noOrWrongCredentialsAnswer401() throws Exception
    {
        // A missing header, a wrong password and an unknown user all answer 401, not 403.
        mvc.perform(get("/operational/wode/list")).andExpect(status().isUnauthorized());
        mvc.perform(get("/operational/wode/list").with(httpBasic("student1", "wrong"))).andExpect(status().isUnauthorized());
        mvc.perform(get("/operational/wode/list").with(httpBasic("nobody", "student123"))).andExpect(status().isUnauthorized());
    }

    @Test
    void missingPermissionAnswers403AndTheAdminWildcardPasses() throws Exception
    {
        // Removing only student1's review-list permission turns its call into 403, while student2
        // and admin still get 200.
        jdbc.update("delete from sys_user_perm where user_id = 2 and perms = 'operational:review:list'");
        call("student1", get("/operational/review/list")).andExpect(status().isForbidden());
        call("student2", get("/operational/review/list")).andExpect(status().isOk());
        call("admin", get("/operational/review/list")).andExpect(status().isOk());
    }

    @Test
    void everyLoggedCallWritesOneLineWithItsError(CapturedOutput output) throws Exception
    {
        call("student1", post("/operational/review").content("{\"jobId\":1,\"content\":\"好\"}"))
                .andExpect(jsonPath("$.code").value(200));
        // The count must be exactly 1, so a single call writes the log line once and only once.
        assertThat(StringUtils.countOccurrencesOf(output.getOut(), "title=工作评价 businessType=INSERT user=student1")).isEqualTo(1);

        // The application post for jobId 999 throws out of MockMvc, yet its log line is still
        // written and names the exception class.
        assertThrows(Exception.class, () -> call("student1", post("/operational/application").content("{\"jobId\":999}")));
        assertThat(output.getOut()).contains("title=工作申请记录 businessType=INSERT user=student1")
                .contains("error=java.lang.NullPointerException");
    }
}
