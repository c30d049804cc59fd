/*
 * Holds one school's test and production addresses and, when constructed, writes one set into the
 * router, file, upload, mobile and logo fields inherited from BaseEndpoints. The environment
 * string picks the set by matching the TEST or ZS enum value. Only router, file and upload differ
 * between the sets.
 */
package net.ralrivel.project.megrez.endpoint;

import net.ralrivel.project.megrez.dictionary.EnvironmentEnum;

public class SchoolEndpoints10 extends BaseEndpoints{
    /**
     * The test router and the test upload address share one test host and port.
     */
    private static String routerUrlTest = "http://app4.test.example:10035/megrez/router?";//测试环境接口地址
    private static String routerUrlZs  = "http://m.school-m.example/router?";//正式服务器地址
    private static String fileUrlTest = "http://203.0.113.11:13691/sfs/megrezmobile1/";//测试环境文件夹
    private static String fileUrlZs = "http://files.example/megrezmobile/";//正式服务器地址
    private static String uploadUrlTest = "http://app4.test.example:10035/megrez/app/uploadFile.do";
    private static String uploadUrlZs  = "http://m.school-m.example/app/uploadFile.do";
    /**
     * Has no trailing slash, unlike the file folder addresses, so anything joined to it must
     * supply its own separator.
     */
    private static String mobileUrl = "http://web.school-f.example/mobile";//跳转到网页端的域名
    private static String logoUrl = "http://203.0.113.11:13691/sfs/logos/desk_logo_b.png";//logo的的地址
    //按环境选择各服务地址
    public SchoolEndpoints10(String environment) {
        // A null environment is safe here, because equals is called on the enum value and returns
        // false for null.
        if(EnvironmentEnum.TEST.getValue().equals(environment)){
            routerPath = routerUrlTest;
            filePath = fileUrlTest;
            uploadPath = uploadUrlTest;
            mobilePath = mobileUrl;
            logoPath = logoUrl;
        }
        if(EnvironmentEnum.ZS.getValue().equals(environment)){
            routerPath = routerUrlZs;
            filePath = fileUrlZs;
            uploadPath = uploadUrlZs;
            mobilePath = mobileUrl;
            logoPath = logoUrl;
        }
    }
}
