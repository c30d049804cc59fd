/*
 * Holds one school's service addresses as protected fields that subclasses fill from an
 * environment key, while this class only exposes them through getters. Every field stays null
 * until a subclass assigns it. The endpoint tests show a null or unknown key leaving all six null,
 * so callers must handle null paths.
 */
package net.ralrivel.project.megrez.endpoint;

/**
 * 各学校服务地址的基类，子类按环境赋值
 */
public class BaseEndpoints {
    protected String routerPath;//接口地址
    protected String filePath;//文件夹地址
    protected String uploadPath;//上传地址
    protected String venusPath;
    protected String mobilePath;//跳转到网页端的域名
    protected String logoPath;//logo的地址

    public String getRouterPath() {
        return routerPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public String getVenusPath() {
        return venusPath;
    }

    public String getMobilePath() {
        return mobilePath;
    }

    public String getLogoPath() {
        return logoPath;
    }
}
