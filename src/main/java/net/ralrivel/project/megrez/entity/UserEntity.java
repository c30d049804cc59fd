/*
 * Holds the current user's flags; alreadyStudyFlag equal to BooleanEnum.True's 1 lets a learned
 * course be opened again, and 0 blocks it with a toast.
 */
package net.ralrivel.project.megrez.entity;

/**
 * 用户
 */
public class UserEntity {
    private int alreadyStudyFlag;//已学完的课程能否再进入，取BooleanEnum的值

    public int getAlreadyStudyFlag() {
        return alreadyStudyFlag;
    }

    public void setAlreadyStudyFlag(int alreadyStudyFlag) {
        this.alreadyStudyFlag = alreadyStudyFlag;
    }
}
