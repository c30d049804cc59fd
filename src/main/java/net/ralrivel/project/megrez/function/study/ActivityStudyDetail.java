/*
 * Shows a course's detail screen, titled from the courseName extra that the course list puts in
 * its intent; no other extra is read here.
 */
package net.ralrivel.project.megrez.function.study;

import android.app.Activity;
import android.os.Bundle;

/**
 * 课程详情，由课程列表打开
 */
public class ActivityStudyDetail extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("courseName"));
    }
}
