/*
 * Drives the course list adapter inside a Robolectric activity. Each test builds entities, binds
 * them into a ListView, runs pending main-looper work and inspects the rows. The tests cover three
 * things: what a row shows for each learning state and course type, how cover images from the
 * shared loader reach only the row still showing their course, and what a click does for each
 * state and the current user's re-entry flag. UserManager's user is one process-wide object, so
 * the click test sets alreadyStudyFlag back to 0 at its end.
 */
package net.ralrivel.project.megrez.function.study.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.dictionary.BooleanEnum;
import net.ralrivel.project.megrez.dictionary.StudyCourseStateEnum;
import net.ralrivel.project.megrez.entity.StudyCourseEntity;
import net.ralrivel.project.megrez.function.study.ActivityStudyDetail;
import net.ralrivel.project.megrez.global.UserManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CourseListAdapterTest {
    /**
     * Holds the cover image that the local server serves; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;
    private ListView listView;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the list is attached to
        // a live window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        listView = new ListView(activity);
        activity.setContentView(listView);
    }

    /**
     * Only title, course type and image path vary; credit 2, score 85, id v7 and target type 3 are
     * the values the assertions below expect.
     */
    private StudyCourseEntity course(String title, int courseType, String imagePath) {
        StudyCourseEntity course = new StudyCourseEntity();
        course.setTitle(title);
        course.setCredit("2");
        course.setScore("85");
        course.setCourseType(courseType);
        course.setImagePath(imagePath);
        course.setCourseId("v7");
        course.setTargetType(3);
        return course;
    }

    /** Shows the courses in the list, in the given state, and returns the first row. */
    private View show(StudyCourseStateEnum state, StudyCourseEntity... courses) {
        // Idling runs the pending layout pass, so the list has child rows before getChildAt is
        // called.
        listView.setAdapter(new CourseListAdapter(activity, Arrays.asList(courses), state.getValue()));
        shadowOf(Looper.getMainLooper()).idle();
        return listView.getChildAt(0);
    }

    private void assertShows(int resId, ImageView imageView) {
        // Comparing constant states checks that both drawables come from the same resource, since
        // every getDrawable call returns a new drawable.
        assertSame(activity.getDrawable(resId).getConstantState(), imageView.getDrawable().getConstantState());
    }

    @Test
    public void rowsShowTitleCreditTypeAndScoreOfLearnedCourses() {
        // A required course in the Learning state hides its score, as the NotLearn elective below
        // does too; only Learned shows it.
        View row = show(StudyCourseStateEnum.Learning, course("高等数学", 1, ""));
        assertEquals("高等数学", ((TextView) row.findViewById(R.id.study_course_name)).getText().toString());
        assertEquals("2学分", ((TextView) row.findViewById(R.id.credit)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.study_score).getVisibility());
        assertShows(R.mipmap.course_required, (ImageView) row.findViewById(R.id.iv_course_elective_required_img));

        row = show(StudyCourseStateEnum.NotLearn, course("音乐欣赏", 2, ""));
        assertEquals(View.GONE, row.findViewById(R.id.study_score).getVisibility());
        assertShows(R.mipmap.course_elective, (ImageView) row.findViewById(R.id.iv_course_elective_required_img));

        row = show(StudyCourseStateEnum.Learned, course("大学英语", 1, ""));
        TextView scoreView = row.findViewById(R.id.study_score);
        assertEquals(View.VISIBLE, scoreView.getVisibility());
        // The text is 成绩： followed by the score and 分, so score 85 occupies indexes 3 to 5. That
        // is the range both the orange colour span and the 1.5 times size span must cover.
        assertEquals("成绩：85分", scoreView.getText().toString());
        Spanned score = (Spanned) scoreView.getText();
        ForegroundColorSpan colour = score.getSpans(0, score.length(), ForegroundColorSpan.class)[0];
        assertEquals(activity.getResources().getColor(R.color.orange), colour.getForegroundColor());
        assertEquals(3, score.getSpanStart(colour));
        assertEquals(5, score.getSpanEnd(colour));
        RelativeSizeSpan size = score.getSpans(0, score.length(), RelativeSizeSpan.class)[0];
        assertEquals(1.5f, size.getSizeChange(), 0f);
        assertEquals(3, score.getSpanStart(size));
        assertEquals(5, score.getSpanEnd(size));
    }

    @Test
    public void coverIsDrawnOnlyWhenReadAndTheRowStillShowsItsCourse() throws Exception {
        // The 5-pixel width is what the wait below looks for to tell the served bitmap from the
        // placeholder.
        File png = folder.newFile("cover.png");
        ImageIO.write(new BufferedImage(5, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        // A loopback server that holds every answer until the rows are bound.
        CountDownLatch release = new CountDownLatch(1);
        // Port 0 lets the system choose a free loopback port, and the backlog 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                // Every request waits here until release is counted down, so all rows are bound,
                // and the first one rebound, before any answer leaves the server.
                release.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // The request path is resolved inside the temporary folder, so /cover.png is served
            // and /missing.png gets a 404, which the loader reports as a null drawable.
            File file = new File(folder.getRoot(), exchange.getRequestURI().getPath());
            if (file.exists()) {
                exchange.sendResponseHeaders(200, file.length());
                Files.copy(file.toPath(), exchange.getResponseBody());
            } else exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
        try {
            // Kept in a variable so its path can be cleared after binding, while the request for
            // its cover is still held by the server.
            StudyCourseEntity rebound = course("高等数学", 1, url + "/cover.png");
            // The rows ask for the served cover, a missing file, the same cover again and no
            // cover, in that order, which is the order the single loader thread reads them.
            show(StudyCourseStateEnum.Learning, rebound, course("音乐欣赏", 2, url + "/missing.png"),
                    course("大学英语", 1, url + "/cover.png"), course("大学物理", 1, ""));
            // Before any answer, every row shows the default course image, including the row with
            // an empty path.
            for (int i = 0; i < 4; i++)
                assertShows(R.mipmap.default_course, cover(i));
            // The first row now shows a course without a cover while its image is still on its way.
            rebound.setImagePath("");
            ((CourseListAdapter) listView.getAdapter()).notifyDataSetChanged();
            // Idling rebinds the first row with an empty path before release, so the cover that
            // later arrives for it must not be drawn.
            shadowOf(Looper.getMainLooper()).idle();
            // Only now may the server answer the queued requests.
            release.countDown();

            // Images come in the order asked, so the first rows' answers are in once the third's is.
            long end = System.currentTimeMillis() + 10000;
            while (!(cover(2).getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) cover(2).getDrawable()).getBitmap().getWidth() == 5)
                    && System.currentTimeMillis() < end) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Row 2 holds its cover, so row 0's cover has arrived but was not drawn because its
            // course changed. Row 1 stays on the default after the 404, and row 3, with no path,
            // keeps the default.
            assertEquals(5, ((BitmapDrawable) cover(2).getDrawable()).getBitmap().getWidth());
            assertShows(R.mipmap.default_course, cover(0));
            assertShows(R.mipmap.default_course, cover(1));
            assertShows(R.mipmap.default_course, cover(3));
        } finally {
            // Counting down again frees the server threads if an assertion failed before release,
            // so none is left blocked on the latch.
            release.countDown();
            server.stop(0);
        }
    }

    /**
     * Rows are looked up by child index, which equals list position only while all rows fit
     * without scrolling.
     */
    private ImageView cover(int row) {
        return listView.getChildAt(row).findViewById(R.id.iv_course_default_img);
    }

    /**
     * A refusal must show a centred custom toast whose first child is the theme's toast icon and
     * whose second child is the message, and it must start no activity.
     */
    private void assertToast(String message) {
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Gravity.CENTER, toast.getGravity());
        LinearLayout view = (LinearLayout) toast.getView();
        assertShows(R.mipmap.toast_icon, (ImageView) view.getChildAt(0));
        assertEquals(message, ((TextView) view.getChildAt(1)).getText().toString());
        // getNextStartedActivity removes the start it returns, so null here means nothing was
        // started since the previous check.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void clickOpensTheDetailOrExplainsWhyNot() {
        // A Learning row opens the detail screen with these extras: the course id under
        // courseVersionId, the title, the image path and target type 3.
        show(StudyCourseStateEnum.Learning, course("高等数学", 1, "")).findViewById(R.id.container).performClick();
        Intent it = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityStudyDetail.class.getName(), it.getComponent().getClassName());
        assertEquals("v7", it.getStringExtra("courseVersionId"));
        assertEquals("高等数学", it.getStringExtra("courseName"));
        assertEquals("", it.getStringExtra("courseImagePath"));
        assertEquals(3, it.getIntExtra("targetType", 0));

        // A NotLearn row only explains itself in a toast.
        show(StudyCourseStateEnum.NotLearn, course("音乐欣赏", 2, "")).findViewById(R.id.container).performClick();
        assertToast("课程还没开始，下学期再看吧");

        // With the flag at 0, a Learned row is refused; setting it to BooleanEnum.True's 1 lets
        // the same row open the detail screen.
        UserManager.getInstance().getCurrentUser().setAlreadyStudyFlag(0);
        View row = show(StudyCourseStateEnum.Learned, course("大学英语", 1, ""));
        row.findViewById(R.id.container).performClick();
        assertToast("课程已学完了，不必再上这门课了");

        UserManager.getInstance().getCurrentUser().setAlreadyStudyFlag(BooleanEnum.True.getValue());
        row.findViewById(R.id.container).performClick();
        assertEquals("大学英语", shadowOf(activity).getNextStartedActivity().getStringExtra("courseName"));
        // Resets the shared user, so later tests start with re-entry blocked.
        UserManager.getInstance().getCurrentUser().setAlreadyStudyFlag(0);
    }

    @Test
    public void detailShowsTheClickedCourse() {
        show(StudyCourseStateEnum.Learning, course("高等数学", 1, "")).findViewById(R.id.container).performClick();
        Intent it = shadowOf(activity).getNextStartedActivity();
        // The intent produced by the click is handed to the detail activity, which must take its
        // title from the courseName extra.
        Activity detail = Robolectric.buildActivity(ActivityStudyDetail.class, it).setup().get();
        assertEquals("高等数学", detail.getTitle().toString());
    }
}
