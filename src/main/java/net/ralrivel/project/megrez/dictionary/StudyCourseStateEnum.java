/*
 * Codes a course list's learning state as 1, 2 or 3; the list adapter receives getValue(), and in
 * the tests only Learned shows a score.
 */
package net.ralrivel.project.megrez.dictionary;

/**
 * 课程学习状态
 */
public enum StudyCourseStateEnum {
    Learning(1),//正在学习
    NotLearn(2),//还没开始
    Learned(3);//已学完

    private int value;

    StudyCourseStateEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
