/*
 * Holds one course row of the study list as the interface sends it. Credit and score are strings,
 * so the row shows them as received, for example credit 2 as 2学分. In the adapter tests, title,
 * courseId, imagePath and targetType travel to the detail screen as intent extras.
 */
package net.ralrivel.project.megrez.entity;

/**
 * 课程
 */
public class StudyCourseEntity {
    private String title;//课程名称
    private String credit;//学分
    private String score;//成绩
    /**
     * In the adapter tests, 1 gives the required badge and 2 gives the elective badge.
     */
    private int    courseType;//1 正课，其余为选修
    /**
     * An empty path leaves the default cover in place, even if an earlier image for the same row
     * arrives later.
     */
    private String imagePath;//封面地址
    /**
     * Sent to the detail screen under the extra key courseVersionId, not under courseId.
     */
    private String courseId;
    private int    targetType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }
}
