/*
 * Checks that endpoint subclasses pick their addresses by environment key. For one school, the
 * test and production keys select different router, upload and venus addresses, while the mobile
 * and logo paths are shared. For another school, a null or unrecognised key leaves every getter
 * returning null.
 */
package net.ralrivel.project.megrez.endpoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

import org.junit.Test;

public class SchoolEndpointsTest {

    @Test
    public void environmentPicksTheSchoolsAddresses() {
        // The test environment is checked for its upload, venus and mobile paths only; production
        // is checked for every path.
        BaseEndpoints test = new SchoolEndpoints2(EnvironmentEnum.TEST.getValue());
        assertEquals("http://app1.test.example:10035/megrez/app/uploadFile.do", test.getUploadPath());
        assertEquals("http://app1.test.example:10035/venus/103/130/102.do", test.getVenusPath());
        assertEquals("http://web.school-c.example/mobile/", test.getMobilePath());

        BaseEndpoints zs = new SchoolEndpoints2(EnvironmentEnum.ZS.getValue());
        assertEquals("http://m.school-b.example/router?", zs.getRouterPath());
        assertEquals("http://files.example/megrezmobile/", zs.getFilePath());
        assertEquals("http://m.school-b.example/app/uploadFile.do", zs.getUploadPath());
        assertEquals("http://lms.school-b.example/venus/103/130/102.do", zs.getVenusPath());
        assertEquals("http://web.school-c.example/mobile/", zs.getMobilePath());
        // Logo is compared across environments rather than against a literal, so only its sameness
        // is fixed.
        assertEquals(test.getLogoPath(), zs.getLogoPath());
    }

    @Test
    public void nullOrUnknownEnvironmentLeavesThePathsUntouched() {
        // Both null and an unknown key are tried, so the constructor has to accept null without
        // throwing and must not fall back to either environment.
        for (String environment : new String[] {null, "dev"}) {
            BaseEndpoints endpoints = new SchoolEndpoints16(environment);
            assertNull(endpoints.getRouterPath());
            assertNull(endpoints.getFilePath());
            assertNull(endpoints.getUploadPath());
            assertNull(endpoints.getVenusPath());
            assertNull(endpoints.getMobilePath());
            assertNull(endpoints.getLogoPath());
        }
    }
}
