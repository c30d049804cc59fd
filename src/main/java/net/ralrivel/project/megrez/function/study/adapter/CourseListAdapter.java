/*
 * Binds a list of study courses to rows that show title, credit, a required or elective badge, a
 * cover image and, for finished courses, a highlighted score. One course state is fixed per
 * adapter and drives both how getView fills every row and what a tap on a row does in onClick.
 * getView stores each row's position in its container's tag, and onClick reads that tag back to
 * open the course detail through openDetail or to show a themed toast instead. Cover images load
 * asynchronously, and the ImageView tag holds the requested path so that late results for recycled
 * rows are dropped.
 */
package net.ralrivel.project.megrez.function.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.dictionary.BooleanEnum;
import net.ralrivel.project.megrez.dictionary.StudyCourseStateEnum;
import net.ralrivel.project.megrez.entity.StudyCourseEntity;
import net.ralrivel.project.megrez.function.study.ActivityStudyDetail;
import net.ralrivel.project.megrez.global.MegrezApplication;
import net.ralrivel.project.megrez.global.UserManager;
import net.ralrivel.project.megrez.resource.ResourceManager;
import net.ralrivel.project.megrezlib.date.StringUtils;
import net.ralrivel.project.megrezlib.widget.AsyncImageLoader;

/**
 * 课程列表适配器
 */
public class CourseListAdapter extends BaseAdapter implements OnClickListener,OnItemClickListener {
    private Context               context;
    private List<StudyCourseEntity> courses;
    /**
     * Course state shared by every row; getView and onClick compare it with the Learning, NotLearn
     * and Learned enum values, and a value matching none of them leaves name and credit unset and
     * makes taps do nothing.
     */
    private int                 courseState;

    public CourseListAdapter(Context context, List<StudyCourseEntity> courses, int courseState) {
        this.context = context;
        this.courses = courses;
        this.courseState = courseState;
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so the list view asks for no rows and getItem and getView
        // are not reached.
        return (courses == null) ? 0 : courses.size();
    }

    @Override
    public Object getItem(int position) {

        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Positions serve as ids, so an id names a slot in the list, not a particular course.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final StudyCourseEntity course = courses.get(position);
        final ViewHolder holder;
        // A recycled view without a holder tag is treated like a missing one and inflated afresh;
        // otherwise the cached holder saves repeating the findViewById lookups.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.study_course_list_item, null);
            holder.container = convertView.findViewById(R.id.container);
            holder.defaultImg = convertView.findViewById(R.id.iv_course_default_img);
            holder.requiredImg = convertView.findViewById(R.id.iv_course_elective_required_img);
            holder.nameView = convertView.findViewById(R.id.study_course_name);
            holder.creditView = convertView.findViewById(R.id.credit);
            holder.scoreView = convertView.findViewById(R.id.study_score);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listener and position tag are set on every bind, not only at inflation, because a
        // recycled row now stands for a different position and onClick must read the current one.
        holder.container.setOnClickListener(this);
        holder.container.setTag(position);

        // Only one of these three blocks runs for a given adapter; the Learning and NotLearn
        // blocks fill the row the same way and hide the score, and only Learned shows it.
        if (this.courseState == StudyCourseStateEnum.Learning.getValue()) {
            holder.scoreView.setVisibility(View.GONE);
            holder.nameView.setText(course.getTitle());
            holder.creditView.setText(course.getCredit() + "学分");

        }
        if(this.courseState == StudyCourseStateEnum.NotLearn.getValue()){
            holder.scoreView.setVisibility(View.GONE);
            holder.nameView.setText(course.getTitle());
            holder.creditView.setText(course.getCredit() + "学分");
        }

        if (this.courseState == StudyCourseStateEnum.Learned.getValue()) {
            holder.scoreView.setVisibility(View.VISIBLE);
            holder.nameView.setText(course.getTitle());
            holder.creditView.setText(course.getCredit() + "学分");
            String score = course.getScore();
            // The score is put into the string resource and then found again in the result to
            // place the spans; for example, if the formatted text were Score 85 with score 85,
            // both spans would cover indexes 6 to 8.
            String format = String.format(context.getResources().getString(R.string.study_course_score), score);
            SpannableString spannableString = new SpannableString(format);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.orange));
            spannableString.setSpan(foregroundColorSpan,format.indexOf(score),format.indexOf(score) + score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
            // The orange color span starts at the first occurrence of the score and the 1.5x size
            // span at the last; when the score appears once, both cover the same characters.
            int start = format.lastIndexOf(score);
            spannableString.setSpan(relativeSizeSpan,start,start+score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.scoreView.setText(spannableString);
        }

        //课程是否正课显示
        if (course.getCourseType() == 1)
            holder.requiredImg.setImageResource(R.mipmap.course_required);
        else holder.requiredImg.setImageResource(R.mipmap.course_elective);

        //课程封面
        holder.defaultImg.setTag(course.getImagePath());
        // The path tag is set before loading so the callback can tell whether this ImageView still
        // belongs to the same course; an empty path skips the loader and shows the default cover
        // directly.
        if (StringUtils.isNotEmpty(course.getImagePath())){
            AsyncImageLoader.getInstance().loadDrawable(
                    MegrezApplication.getContext(),
                    course.getImagePath(),
                    holder.defaultImg,
                    context.getResources().getDrawable(R.mipmap.default_course),
                    new AsyncImageLoader.ImageCallback() {
                        @Override
                        public void imageLoaded(Drawable loadedImage, String imagePath, ImageView imageView) {
                            if (loadedImage != null) {
                                // A recycled row may have been rebound to another course before
                                // the load finished; its tag then holds a different path and the
                                // loaded drawable is discarded. A null result is ignored here.
                                if (imagePath.equals(imageView.getTag())) {
                                    imageView.setImageDrawable(loadedImage);
                                }
                            }
                        }
                    });
        }else holder.defaultImg.setImageResource(R.mipmap.default_course);

        return convertView;
    }

    @Override
    public void onClick(View view) {
        // Only the row container is registered with this listener, and its tag holds the row
        // position as an Integer set in getView.
        switch (view.getId()) {
            case R.id.container:
                // 进入课程详情
                if (this.courseState == StudyCourseStateEnum.Learning.getValue()){
                    openDetail((Integer) (view.getTag()));
                }
                if (this.courseState == StudyCourseStateEnum.NotLearn.getValue()){
                    showToast("课程还没开始，下学期再看吧");
                }
                if (this.courseState == StudyCourseStateEnum.Learned.getValue()){
                    // Finished courses open only when the current user's already-study flag equals
                    // the True value of BooleanEnum; otherwise a toast says the course is done.
                    if (UserManager.getInstance().getCurrentUser().getAlreadyStudyFlag() == BooleanEnum.True.getValue())
                        openDetail((Integer) (view.getTag()));
                    else showToast("课程已学完了，不必再上这门课了");
                }
                break;

            default:
                break;
        }
    }

    /**
     * 打开课程详情
     * @param i
     */
    private void openDetail(int i) {
        // The position indexes the current course list, so the list must not have shrunk since the
        // row was bound. The course id is sent under the extra key courseVersionId, next to title,
        // image path and target type.
        StudyCourseEntity course = courses.get(i);
        Intent it = new Intent(context, ActivityStudyDetail.class);
        it.putExtra("courseVersionId", course.getCourseId());
        it.putExtra("courseName", course.getTitle());
        it.putExtra("courseImagePath", course.getImagePath());
        it.putExtra("targetType", course.getTargetType());
        context.startActivity(it);
    }

    /**
     * 提示toast
     * @param msg
     */
    private void showToast(String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        // A text toast has no view on Android 11 and later, so the toast gets its own LinearLayout
        // with the message. The icon is inserted at index 0 so it sits before the message.
        LinearLayout toastView = new LinearLayout(context);
        TextView textView = new TextView(context);
        textView.setText(msg);
        toastView.addView(textView);
        ImageView iconView = new ImageView(context);
        // The icon comes from the theme that is current at call time, so a theme switch shows on
        // the next toast.
        iconView.setImageResource(ResourceManager.getInstance().getCurrentTheme().getToastIconResId());
        toastView.addView(iconView, 0);
        toast.setView(toastView);
        // Gravity is set once the toast has its own view: a text toast ignores it.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * 列表项ViewHolder
     */
    class ViewHolder {
        /**
         * Views of one row, found once at inflation and kept in the row's tag for reuse.
         */
        RelativeLayout container;
        ImageView       defaultImg;
        ImageView       requiredImg;
        TextView        nameView;
        TextView        creditView;
        TextView        scoreView;
    }

}
