/*
 * Drives the marketer-profile, student-profile and review endpoints through MockMvc, then checks
 * both the JSON answers and the tables read back over JDBC. Most tests seed a row owned by another
 * user id and show that updating or deleting it answers code 500 and leaves the row as it was,
 * while the caller's own rows change. A marketer may hold several profiles, but only one with
 * isDefault 1. A student holds one profile. A marketer posting to the students path writes into
 * cspj_marketer. The export is parsed back with POI to check which rows it holds.
 */
package com.SolviNor.operational;

import static org.assertj.core.api.Assertions.assertThat;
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
 * 招聘者档案、学生档案、评价及导出
 */
class ProfileAndReviewTest extends OperationalTestBase
{
    @Test
    void marketerProfilesKeepOneDefault() throws Exception
    {
        // Row C belongs to user 1, not to the marketer (user 4), so it serves as someone else's
        // profile; it is the only row so far, which is why the plain select returns its id.
        jdbc.update("insert into cspj_marketer (user_id, company_name) values (1, 'C')");
        long c = jdbc.queryForObject("select id from cspj_marketer", Long.class);
        call("marketer", post("/operational/marketer").content("{\"companyName\":\"A\",\"school\":\"北大\",\"isDefault\":1}"))
                .andExpect(jsonPath("$.code").value(200));
        // Posting B as default after A must clear A's flag, so the next two counts expect exactly
        // one default row overall, and that row is B.
        call("marketer", post("/operational/marketer").content("{\"companyName\":\"B\",\"school\":\"清华\",\"isDefault\":1}"));
        long a = jdbc.queryForObject("select id from cspj_marketer where company_name = 'A'", Long.class);
        long b = jdbc.queryForObject("select id from cspj_marketer where company_name = 'B'", Long.class);
        assertThat(count("cspj_marketer where user_id = 4 and is_default = 1 and id = ?", b)).isEqualTo(1);
        assertThat(count("cspj_marketer where is_default = 1")).isEqualTo(1);

        // A total of 2 counts only A and B, so the list leaves out C, which user 1 owns.
        call("marketer", get("/operational/marketer/list")).andExpect(jsonPath("$.total").value(2));
        // The update sends only address and isDefault, yet companyName is still "A" afterwards, so
        // omitted fields are not blanked; the default flag moves from B back to A, and the count
        // still finds one default row.
        call("marketer", put("/operational/marketer").content("{\"id\":" + a + ",\"address\":\"东门\",\"isDefault\":1}"));
        call("marketer", get("/operational/marketer/" + a)).andExpect(jsonPath("$.data.address").value("东门"))
                .andExpect(jsonPath("$.data.isDefault").value(1)).andExpect(jsonPath("$.data.companyName").value("A"));
        assertThat(count("cspj_marketer where is_default = 1")).isEqualTo(1);
        // An update that omits isDefault also succeeds.
        call("marketer", put("/operational/marketer").content("{\"id\":" + a + ",\"address\":\"西门\"}"))
                .andExpect(jsonPath("$.code").value(200));

        // C is user 1's row, so both update and delete answer 500, and the count shows it is still
        // present with a null address.
        call("marketer", put("/operational/marketer").content("{\"id\":" + c + ",\"address\":\"东门\"}"))
                .andExpect(jsonPath("$.code").value(500));
        call("marketer", delete("/operational/marketer/" + c)).andExpect(jsonPath("$.code").value(500));
        assertThat(count("cspj_marketer where id = ? and user_id = 1 and address is null", c)).isEqualTo(1);
        // Two comma-separated ids delete A and B in one call, leaving only C.
        call("marketer", delete("/operational/marketer/" + a + "," + b)).andExpect(jsonPath("$.code").value(200));
        assertThat(count("cspj_marketer")).isEqualTo(1);
    }

    @Test
    void aStudentKeepsOneProfileAndAMarketersGoesToMarketerProfiles() throws Exception
    {
        // A second post by the same student answers 500, and the count confirms user 2 still has
        // exactly one row.
        call("student1", post("/operational/students").content("{\"school\":\"北大\"}")).andExpect(jsonPath("$.code").value(200));
        call("student1", post("/operational/students").content("{\"school\":\"清华\"}")).andExpect(jsonPath("$.code").value(500));
        assertThat(count("cspj_students where user_id = 2")).isEqualTo(1);
        call("student1", get("/operational/students/list")).andExpect(jsonPath("$.rows[0].school").value("北大"));
        long own = jdbc.queryForObject("select id from cspj_students where user_id = 2", Long.class);
        // student2 acting on student1's row gets 500 for both update and delete; the school stays
        // 北大.
        call("student2", put("/operational/students").content("{\"id\":" + own + ",\"school\":\"清华\"}"))
                .andExpect(jsonPath("$.code").value(500));
        call("student2", delete("/operational/students/" + own)).andExpect(jsonPath("$.code").value(500));
        assertThat(count("cspj_students where user_id = 2 and school = '北大'")).isEqualTo(1);

        // A marketer's post to the students path creates a cspj_marketer row for user 4 and no
        // cspj_students row; the students list then answers that marketer row.
        call("marketer", post("/operational/students").content("{\"companyName\":\"书店\",\"school\":\"清华\",\"isDefault\":0}"))
                .andExpect(jsonPath("$.code").value(200));
        assertThat(count("cspj_marketer where user_id = 4 and company_name = '书店'")).isEqualTo(1);
        assertThat(count("cspj_students where user_id = 4")).isZero();
        call("marketer", get("/operational/students/list")).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].companyName").value("书店"));
    }

    @Test
    void aMarketerKeepsOneDefaultAndTouchesOnlyOwnProfilesThroughStudents() throws Exception
    {
        // This repeats the ownership and single-default rules, going through the students path
        // instead of the marketer path.
        jdbc.update("insert into cspj_marketer (user_id, company_name) values (1, 'C')");
        long c = jdbc.queryForObject("select id from cspj_marketer", Long.class);
        call("marketer", post("/operational/students").content("{\"companyName\":\"A\",\"isDefault\":1}"));
        call("marketer", post("/operational/students").content("{\"companyName\":\"B\",\"isDefault\":1}"));
        assertThat(count("cspj_marketer where is_default = 1 and company_name = 'B'")).isEqualTo(1);
        assertThat(count("cspj_marketer where is_default = 1")).isEqualTo(1);

        long a = jdbc.queryForObject("select id from cspj_marketer where company_name = 'A'", Long.class);
        call("marketer", put("/operational/students").content("{\"id\":" + a + ",\"address\":\"东门\"}"))
                .andExpect(jsonPath("$.code").value(200));
        call("marketer", get("/operational/students/" + a)).andExpect(jsonPath("$.data.address").value("东门"));
        // Fetching another user's row answers no data rather than an error code.
        call("marketer", get("/operational/students/" + c)).andExpect(jsonPath("$.data").doesNotExist());
        call("marketer", put("/operational/students").content("{\"id\":" + c + ",\"address\":\"西门\"}"))
                .andExpect(jsonPath("$.code").value(500));
        call("marketer", delete("/operational/students/" + c)).andExpect(jsonPath("$.code").value(500));
        assertThat(count("cspj_marketer where id = ? and address is null", c)).isEqualTo(1);
    }

    @Test
    void reviewsBelongToTheirReviewer() throws Exception
    {
        // student1 is user 2, so the review posted here is its own; the row inserted by JDBC with
        // reviewer 3 is someone else's.
        call("student1", post("/operational/review").content("{\"jobId\":1,\"content\":\"好\"}"));
        jdbc.update("insert into cspj_review (job_id, reviewer_id, content) values (1, 3, '差')");
        long own = jdbc.queryForObject("select id from cspj_review where reviewer_id = 2", Long.class);
        long other = jdbc.queryForObject("select id from cspj_review where reviewer_id = 3", Long.class);

        // The list is limited to the caller's reviews for student1, while admin sees both rows.
        call("student1", get("/operational/review/list")).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].content").value("好"));
        call("admin", get("/operational/review/list")).andExpect(jsonPath("$.total").value(2));

        // Deleting another reviewer's row answers 500, and the count shows the row survives.
        call("student1", delete("/operational/review/" + other)).andExpect(jsonPath("$.code").value(500));
        assertThat(count("cspj_review where id = ?", other)).isEqualTo(1);
        // student2 cannot edit student1's review, but student1 can edit and then delete it.
        call("student2", put("/operational/review").content("{\"id\":" + own + ",\"content\":\"差\"}"))
                .andExpect(jsonPath("$.code").value(500));
        call("student1", put("/operational/review").content("{\"id\":" + own + ",\"content\":\"很好\"}"));
        assertThat(count("cspj_review where content = '很好'")).isEqualTo(1);
        call("student1", delete("/operational/review/" + own)).andExpect(jsonPath("$.code").value(200));
        assertThat(count("cspj_review where id = ?", own)).isZero();
    }

    @Test
    void exportAnswersAnXlsxOfTheCallersProfiles() throws Exception
    {
        // Two rows belong to the marketer (user 4) and one belongs to user 1.
        jdbc.update("insert into cspj_marketer (user_id, company_name) values (4, 'A'), (4, 'B'), (1, 'C')");
        byte[] xlsx = call("marketer", post("/operational/marketer/export")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(xlsx)))
        {
            Sheet sheet = workbook.getSheet("商家数据");
            // getLastRowNum is zero-based, so 2 means a header plus two data rows; C is left out.
            assertThat(sheet.getLastRowNum()).isEqualTo(2);
            // The header holds field names, with companyName in column 2; column 1 of the data
            // rows holds the user id 4, and B sits in the second data row.
            assertThat(sheet.getRow(0).getCell(2).getStringCellValue()).isEqualTo("companyName");
            assertThat(sheet.getRow(1).getCell(1).getNumericCellValue()).isEqualTo(4);
            assertThat(sheet.getRow(2).getCell(2).getStringCellValue()).isEqualTo("B");
        }
    }
}
