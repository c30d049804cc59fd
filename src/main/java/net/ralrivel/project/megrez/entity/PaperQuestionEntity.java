/*
 * Carries one question of a paper for the answer card and the score grid: its shown number,
 * whether it was answered right, and an essay's user text. Objective types are marked by right. In
 * the grid tests, essay types are marked by their answer text, where text counts as answered and
 * an empty string as unanswered.
 */
package net.ralrivel.project.megrez.entity;

/**
 * 试卷中的试题
 */
public class PaperQuestionEntity {
    private String  number;//题目编号
    private boolean right;//是否答对
    private String  userShortAnswer;//简答题的用户答案

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public String getUserShortAnswer() {
        return userShortAnswer;
    }

    public void setUserShortAnswer(String userShortAnswer) {
        this.userShortAnswer = userShortAnswer;
    }
}
