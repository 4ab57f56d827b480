/*
 * Drives the job and application endpoints end to end as the seeded users. It checks both the JSON
 * replies and the rows left in the tables. Each test seeds rows through the base class helpers and
 * calls as student1 (id 2), student2 (id 3) or marketer (id 4). The tables are emptied before each
 * test and rolled back after it. Refused operations are asserted as a reply code of 500 with the
 * table unchanged, not as HTTP errors.
 */
package com.SolviNor.operational;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.ByteArrayInputStream;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

/**
 * 岗位发布、浏览、申请与聘用及导出
 */
class JobAndApplicationTest extends OperationalTestBase
{
    @Test
    void aMarketersPostIsRecruitingInItsOwnListAndOnlyTheOwnerRemovesIt() throws Exception
    {
        // The body carries no owner, so the job is expected to belong to the caller (id 4) and to
        // start recruiting in state 0.
        call("marketer", post("/operational/job").content("{\"jobName\":\"店员\",\"school\":\"北大\"}"))
                .andExpect(jsonPath("$.code").value(200));
        // The base class empties cspj_job first, so this query sees only the one posted row.
        long jobId = jdbc.queryForObject("select job_id from cspj_job", Long.class);
        call("marketer", get("/operational/job/list")).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].state").value(0)).andExpect(jsonPath("$.rows[0].marketerId").value(4))
                .andExpect(jsonPath("$.rows[0].type").doesNotExist());
        // The list shows only the caller's own jobs, so a student sees none of the marketer's.
        call("student1", get("/operational/job/list")).andExpect(jsonPath("$.total").value(0));

        // A non-owner's edit is refused with code 500.
        call("student1", put("/operational/job").content("{\"jobId\":" + jobId + ",\"jobName\":\"家教\"}"))
                .andExpect(jsonPath("$.code").value(500));
        call("marketer", put("/operational/job").content("{\"jobId\":" + jobId + ",\"jobName\":\"收银\"}"));
        // The school was not in the update body but is still set, so an update is expected to
        // leave omitted fields unchanged.
        assertThat(count("cspj_job where job_name = '收银' and school = '北大'")).isEqualTo(1);
        // A non-owner's delete fails and the row remains.
        call("student1", delete("/operational/job/" + jobId)).andExpect(jsonPath("$.code").value(500));
        assertThat(count("cspj_job")).isEqualTo(1);
        // The owner's delete succeeds and removes the row.
        call("marketer", delete("/operational/job/" + jobId)).andExpect(jsonPath("$.code").value(200));
        assertThat(count("cspj_job")).isZero();
    }

    @Test
    void aStudentsPostsHaveType2AndTheirOwnIdsWithinOneSecond() throws Exception
    {
        // Posted back to back. The second post must also succeed, and both rows must be type 2,
        // state 0 and owned by the student (id 2).
        call("student1", post("/operational/job").content("{\"jobName\":\"家教\"}"));
        call("student1", post("/operational/job").content("{\"jobName\":\"跑腿\"}")).andExpect(jsonPath("$.code").value(200));
        assertThat(count("cspj_job where marketer_id = 2 and type = 2 and state = 0")).isEqualTo(2);
    }

    @Test
    void detailCountsViewsWhileRecruitingAndCarriesPosterAndReviews() throws Exception
    {
        // Job 1 is recruiting and job 2 is filled; the marketer posted both.
        job(1, 4, "北大", 0);
        job(2, 4, "北大", 1);
        // A review by user 3, whose account name the detail must show.
        jdbc.update("insert into cspj_review (job_id, reviewer_id, content) values (1, 3, '好')");
        // Each detail read of a recruiting job adds one view and returns the new count: 1, then 2.
        call("student1", get("/operational/job/1")).andExpect(jsonPath("$.data.numberView").value(1));
        call("student1", get("/operational/job/1")).andExpect(jsonPath("$.data.numberView").value(2))
                .andExpect(jsonPath("$.data.marketerName").value("王老板"))
                .andExpect(jsonPath("$.data.cspjReviewList[0].content").value("好"))
                .andExpect(jsonPath("$.data.cspjReviewList[0].userName").value("student2"));
        // Job 2 is filled (state 1), so reading it leaves its views at 0.
        call("student1", get("/operational/job/2")).andExpect(jsonPath("$.data.numberView").value(0));
    }

    @Test
    void studentsBrowseOpenJobsOfTheirSchoolNotOwnNotApplied() throws Exception
    {
        // Gives student1 a profile school; student2 has no profile.
        jdbc.update("insert into cspj_students (user_id, school) values (2, '北大')");
        job(1, 4, "北大", 0);
        job(2, 4, "北大", 0);
        job(3, 2, "北大", 0);
        job(4, 3, "清华", 0);
        job(5, 4, "北大", 1);
        // student1 (id 2) has applied to job 2.
        application(2, 2);
        // student1 sees only job 1. Job 2 is already applied to, job 3 is student1's own, job 4 is
        // at another school and job 5 is filled.
        call("student1", get("/operational/job/listOf")).andExpect(jsonPath("$.rows[*].jobId", contains(1)))
                .andExpect(jsonPath("$.rows[0].marketerName").value("王老板"));
        // A school parameter overrides the profile school, so only job 4 is listed.
        call("student1", get("/operational/job/listOf?school=清华")).andExpect(jsonPath("$.rows[*].jobId", contains(4)));
        // student2 (id 3) has no profile. The expected jobs 1, 2 and 3 leave out job 4, which
        // student2 posted, and filled job 5.
        call("student2", get("/operational/job/listOf")).andExpect(jsonPath("$.rows[*].jobId", containsInAnyOrder(1, 2, 3)));
    }

    @Test
    void marketersBrowseTheSchoolOfTheirDefaultProfile() throws Exception
    {
        job(1, 2, "北大", 0);
        job(2, 3, "清华", 0);
        // Without a recruiter profile, the marketer's browse list is empty.
        call("marketer", get("/operational/job/listOf")).andExpect(jsonPath("$.total").value(0));
        // A default profile with the other school makes only job 2 visible.
        call("marketer", post("/operational/marketer").content("{\"school\":\"清华\",\"isDefault\":1}"));
        call("marketer", get("/operational/job/listOf")).andExpect(jsonPath("$.rows[*].jobId", contains(2)));
    }

    @Test
    void applyAndWithdrawCountParticipants() throws Exception
    {
        job(1, 4, "北大", 0);
        // The body holds only jobId. The row is later found by student_id 2 and marketer_id 4, so
        // the server is expected to fill both.
        call("student1", post("/operational/application").content("{\"jobId\":1}")).andExpect(jsonPath("$.code").value(200));
        assertThat(count("cspj_job where number_of_participants = 1")).isEqualTo(1);
        long id = jdbc.queryForObject("select id from cspj_application where student_id = 2 and marketer_id = 4", Long.class);
        // Another student cannot withdraw it, and the participant count stays 1.
        call("student2", delete("/operational/application/" + id)).andExpect(jsonPath("$.code").value(500));
        assertThat(count("cspj_job where number_of_participants = 1")).isEqualTo(1);
        // The applicant's withdrawal deletes the row and brings the count back to 0.
        call("student1", delete("/operational/application/" + id)).andExpect(jsonPath("$.code").value(200));
        assertThat(count("cspj_job where number_of_participants = 0")).isEqualTo(1);
        assertThat(count("cspj_application")).isZero();
    }

    @Test
    void myApplicationsCarryTheirJob() throws Exception
    {
        job(1, 4, "北大", 0);
        job(2, 4, "北大", 0);
        // student1 (id 2) applied to job 1 and student2 (id 3) to job 2. student1's list therefore
        // holds one row, with job1 nested under cspjJobs.
        application(1, 2);
        application(2, 3);
        call("student1", get("/operational/application/list")).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].cspjJobs.jobName").value("job1"));
        // Filtering by applyState=1 finds nothing, since no one has been hired.
        call("student1", get("/operational/application/list?applyState=1")).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void hiringOneRejectsTheOthersAndFillsTheJob() throws Exception
    {
        job(1, 4, "北大", 0);
        long first = application(1, 2);
        long second = application(1, 3);
        // The recruiter's applicant list for job 1 carries each applicant's nickname and phone
        // number.
        call("marketer", get("/operational/application/listPerson?jobId=1"))
                .andExpect(jsonPath("$.rows[*].nickName", containsInAnyOrder("小明", "小红")))
                .andExpect(jsonPath("$.rows[*].phonenumber", containsInAnyOrder("13800000001", "13800000002")));

        // A student cannot change an application's state, and the job stays recruiting.
        call("student2", put("/operational/application").content("{\"id\":" + second + ",\"applyState\":1}"))
                .andExpect(jsonPath("$.code").value(500));
        assertThat(count("cspj_job where state = 0")).isEqualTo(1);
        // Hiring the first applicant sets it to 1 and the other applicant to 2. The job becomes
        // filled, and its list row then shows the hired student's nickname.
        call("marketer", put("/operational/application").content("{\"id\":" + first + ",\"applyState\":1}"))
                .andExpect(jsonPath("$.code").value(200));
        assertThat(count("cspj_application where id = ? and apply_state = 1", first)).isEqualTo(1);
        assertThat(count("cspj_application where id = ? and apply_state = 2", second)).isEqualTo(1);
        call("marketer", get("/operational/job/list?state=1")).andExpect(jsonPath("$.rows[0].nickName").value("小明"));
    }

    @Test
    void rejectingOneLeavesTheJobOpen() throws Exception
    {
        job(1, 4, "北大", 0);
        long id = application(1, 2);
        // State 2 rejects only this application; the job stays recruiting.
        call("marketer", put("/operational/application").content("{\"id\":" + id + ",\"applyState\":2}"));
        assertThat(count("cspj_application where apply_state = 2")).isEqualTo(1);
        assertThat(count("cspj_job where state = 0")).isEqualTo(1);
    }

    @Test
    void pagesOnlyWhenAsked() throws Exception
    {
        job(1, 4, "北大", 0);
        job(2, 4, "北大", 0);
        job(3, 4, "北大", 0);
        // Page 2 of size 2 over three jobs holds one row, while total still reports 3.
        call("marketer", get("/operational/job/list?pageNum=2&pageSize=2")).andExpect(jsonPath("$.total").value(3))
                .andExpect(jsonPath("$.rows.length()").value(1));
        // With no paging parameters, all three rows come back.
        call("marketer", get("/operational/job/list")).andExpect(jsonPath("$.rows.length()").value(3));
    }

    @Test
    void exportAnswersAnXlsxOfTheCallersJobs() throws Exception
    {
        job(1, 4, "北大", 0);
        job(2, 4, "北大", 0);
        job(3, 2, "北大", 0);
        // Jobs 1 and 2 belong to the caller; job 3 belongs to student1 and must not appear.
        byte[] xlsx = call("marketer", post("/operational/job/export")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(xlsx)))
        {
            Sheet sheet = workbook.getSheet("工作信息数据");
            // The last row index is 2: a header plus two data rows.
            assertThat(sheet.getLastRowNum()).isEqualTo(2);
            // Headers are field names; column 1 is jobName, the second field declared in CspjJob.
            assertThat(sheet.getRow(0).getCell(1).getStringCellValue()).isEqualTo("jobName");
            // 11 columns: every CspjJob field except the review list.
            assertThat(sheet.getRow(0).getLastCellNum()).isEqualTo((short) 11);
            // Rows are expected in job id order, so row 2 is job2.
            assertThat(sheet.getRow(2).getCell(1).getStringCellValue()).isEqualTo("job2");
        }
    }
}
