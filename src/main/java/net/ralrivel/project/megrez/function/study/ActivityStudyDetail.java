package net.ralrivel.project.megrez.function.study;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 课程详情，由课程列表打开
 */
public class ActivityStudyDetail extends Activity {
    private String courseVersionId;
    private String courseName;
    private String courseImagePath;
    private int    targetType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent it = getIntent();
        courseVersionId = it.getStringExtra("courseVersionId");
        courseName = it.getStringExtra("courseName");
        courseImagePath = it.getStringExtra("courseImagePath");
        targetType = it.getIntExtra("targetType", 0);
        setTitle(courseName);
    }
}
