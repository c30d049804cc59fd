/*
 * Names the integer 1 that interface fields use for yes; no constant for no is defined.
 */
package net.ralrivel.project.megrez.dictionary;

/**
 * 接口中以整数表示的是否
 */
public enum BooleanEnum {
    True(1);

    private int value;

    BooleanEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
