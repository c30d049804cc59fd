/*
 * Holds one school's fixed test and production addresses and, when constructed, copies one set
 * into fields inherited from BaseEndpoints. The constructor compares its argument with the TEST
 * and ZS enum values; the mobile and logo addresses are the same in both sets.
 */
package net.ralrivel.project.megrez.endpoint;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class SchoolEndpoints1 extends BaseEndpoints{
    /**
     * Ends in '?', so any text appended to routerPath lands in the query string.
     */
    private static String routerUrlTest = "http://203.0.113.10:10035/megrez/router?";//测试环境接口地址
    private static String routerUrlZs  = "http://m.school-a.example/router?";//正式服务器地址
    private static String fileUrlTest = "http://203.0.113.11:13691/sfs/megrezmobile1/";//测试环境文件夹
    private static String fileUrlZs = "http://files.example/megrezmobile/";//正式服务器地址
    private static String uploadUrlTest = "http://app1.test.example:10035/megrez/app/uploadFile.do";
    private static String uploadUrlZs  = "http://m.school-a.example/app/uploadFile.do";
    private static String mobileUrl = "http://web.school-d.example/mobile/";//跳转到网页端的域名
    private static String logoUrl = "http://203.0.113.11:13691/sfs/logos/desk_logo_a.png";//logo的的地址
    //按环境选择各服务地址
    public SchoolEndpoints1(String environment) {
        if(EnvironmentEnum.TEST.getValue().equals(environment)){
            routerPath = routerUrlTest;
            filePath = fileUrlTest;
            uploadPath = uploadUrlTest;
            mobilePath = mobileUrl;
            logoPath = logoUrl;
        }
        // This check stands alone rather than as an else-if. Null or any other value matches
        // neither branch and leaves every field unassigned by this class.
        if(EnvironmentEnum.ZS.getValue().equals(environment)){
            routerPath = routerUrlZs;
            filePath = fileUrlZs;
            uploadPath = uploadUrlZs;
            mobilePath = mobileUrl;
            logoPath = logoUrl;
        }
    }
}
