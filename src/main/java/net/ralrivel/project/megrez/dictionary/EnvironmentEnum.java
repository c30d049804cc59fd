/*
 * Carries the string keys passed to endpoint constructors to choose test or production service
 * addresses.
 */
package net.ralrivel.project.megrez.dictionary;

/**
 * 运行环境
 */
public enum EnvironmentEnum {
    TEST("test"),//测试环境
    ZS("zs");//正式环境

    private String value;

    EnvironmentEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
