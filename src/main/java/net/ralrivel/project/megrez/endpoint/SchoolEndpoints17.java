/*
 * Holds one school's fixed test and production addresses and, when constructed, writes the set
 * chosen by the environment string into fields inherited from BaseEndpoints. The TEST and ZS enum
 * values are matched separately; mobile and logo addresses are shared by both sets.
 */
package net.ralrivel.project.megrez.endpoint;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class SchoolEndpoints17 extends BaseEndpoints{
    /**
     * The test router uses a different test host from the test upload address below.
     */
    private static String routerUrlTest = "http://app2.test.example:10035/megrez/router?";//测试环境接口地址
    private static String routerUrlZs  = "http://m.school-s.example/router?";//正式服务器地址
    private static String fileUrlTest = "http://203.0.113.11:13691/sfs/megrezmobile1/";//测试环境文件夹
    private static String fileUrlZs = "http://files.example/megrezmobile/";//正式服务器地址
    private static String uploadUrlTest = "http://app1.test.example:10035/megrez/app/uploadFile.do";
    private static String uploadUrlZs  = "http://m.school-s.example/app/uploadFile.do";
    /**
     * On this school's production host but assigned in the test branch as well, so test builds
     * also link to it.
     */
    private static String mobileUrl = "http://m.school-s.example/mobile/";//跳转到网页端的域名
    private static String logoUrl = "http://203.0.113.11:13691/sfs/logos/desk_logo_b.png";//logo的的地址
    //按环境选择各服务地址
    public SchoolEndpoints17(String environment) {
        if(EnvironmentEnum.TEST.getValue().equals(environment)){
            routerPath = routerUrlTest;
            filePath = fileUrlTest;
            uploadPath = uploadUrlTest;
            mobilePath = mobileUrl;
            logoPath = logoUrl;
        }
        // Null or an unknown environment matches neither check and leaves the fields unassigned
        // here.
        if(EnvironmentEnum.ZS.getValue().equals(environment)){
            routerPath = routerUrlZs;
            filePath = fileUrlZs;
            uploadPath = uploadUrlZs;
            mobilePath = mobileUrl;
            logoPath = logoUrl;
        }
    }
}
