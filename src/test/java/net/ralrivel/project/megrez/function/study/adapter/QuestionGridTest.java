/*
 * Checks the two number grids built on PaperQuestionEntity: the answer card's
 * QuestionNumberAdapter and the score page's ScoreQuestionAdapter. Both get the same three
 * questions and must mark them alike. Only two things differ: the colour of an unselected cell,
 * and the fact that only the answer card passes clicks on to a listener.
 */
package net.ralrivel.project.megrez.function.study.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.dictionary.QuestionTypeEnum;
import net.ralrivel.project.megrez.entity.PaperQuestionEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 答题卡与得分页面的题号
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionGridTest {
    private Activity activity;
    private GridView gridView;
    private List<PaperQuestionEntity> questions;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        gridView = new GridView(activity);
        // Five columns keep all three cells on one row, so child indexes match question positions.
        gridView.setNumColumns(5);
        activity.setContentView(gridView);
        // Question 1 is right with a null answer, 2 is wrong with text, and 3 is wrong with an
        // empty answer. The essay grids bind question 1 too, so the adapters must cope with a null
        // answer.
        questions = Arrays.asList(question("1", true, null), question("2", false, "答案"), question("3", false, ""));
    }

    private PaperQuestionEntity question(String number, boolean right, String userShortAnswer) {
        PaperQuestionEntity question = new PaperQuestionEntity();
        question.setNumber(number);
        question.setRight(right);
        question.setUserShortAnswer(userShortAnswer);
        return question;
    }

    private Button show(BaseAdapter adapter, int buttonId, int position) {
        gridView.setAdapter(adapter);
        // Idling lays out the grid so the cell at the requested position exists.
        shadowOf(Looper.getMainLooper()).idle();
        return gridView.getChildAt(position).findViewById(buttonId);
    }

    /** The colour that the button's background shows in its current state. */
    private void assertShows(int colourId, Button button) {
        // getCurrent returns the drawable a state selector shows for the button's present state,
        // so selected and unselected buttons yield different shapes.
        GradientDrawable shape = (GradientDrawable) button.getBackground().getCurrent();
        // The shape's colour is a ColorStateList, and its default colour is the one compared with
        // the resource colour.
        assertEquals(activity.getColor(colourId), shape.getColor().getDefaultColor());
    }

    /**
     * Checks the numbers and marks that both grids share: for an objective type a right question is
     * selected and a wrong one shows the unselected colour; for the essay type an answered question
     * takes the blue shape and an unanswered one the selector, unselected. Returns that last button.
     */
    private Button assertMarks(BaseAdapter objective, BaseAdapter essay, int buttonId, int unselectedColour) {
        // With an objective type, question 1 is right, so its cell is selected and takes the
        // right-answer colour.
        Button right = show(objective, buttonId, 0);
        assertEquals("1", right.getText().toString());
        assertTrue(right.isSelected());
        assertShows(R.color.option_right, right);
        Button wrong = show(objective, buttonId, 1);
        assertFalse(wrong.isSelected());
        assertShows(unselectedColour, wrong);

        // With the essay type, question 2's text makes it answered, whatever its right flag says.
        assertShows(R.color.option_answered, show(essay, buttonId, 1));
        Button unanswered = show(essay, buttonId, 2);
        assertEquals("3", unanswered.getText().toString());
        assertShows(unselectedColour, unanswered);
        assertFalse(unanswered.isSelected());
        return unanswered;
    }

    @Test
    public void answerCardMarksRightAndAnsweredQuestionsAndHandsClicksOn() {
        int id = R.id.test_judge_gridview_item_check_btn;
        // The essay adapter is kept so a listener can be set on it after the shared checks.
        QuestionNumberAdapter adapter = new QuestionNumberAdapter(activity, questions, QuestionTypeEnum.EssayQuestion.getValue());
        Button unanswered = assertMarks(new QuestionNumberAdapter(activity, questions, QuestionTypeEnum.Judgement.getValue()),
                adapter, id, R.color.option_unselected);

        // Clicking before any listener is set must not throw.
        unanswered.performClick();
        List<PaperQuestionEntity> clicked = new ArrayList<>();
        // The listener receives the question behind the clicked cell, so the list ends up holding
        // only question 2.
        adapter.setOnQuestionClickListener(clicked::add);
        show(adapter, id, 1).performClick();
        assertEquals(Arrays.asList(questions.get(1)), clicked);
    }

    @Test
    public void scoreGridMarksTheSameStatesAndTakesNoClicks() {
        int id = R.id.test_score_gridview_item_check_btn;
        ScoreQuestionAdapter objective = new ScoreQuestionAdapter(activity, questions, QuestionTypeEnum.SingleSelection.getValue());
        Button unanswered = assertMarks(objective,
                new ScoreQuestionAdapter(activity, questions, QuestionTypeEnum.EssayQuestion.getValue()), id, R.color.score_wrong);
        // Score cells have no click listener, whether the question is unanswered essay or right
        // objective.
        assertFalse(unanswered.hasOnClickListeners());
        assertFalse(show(objective, id, 0).hasOnClickListeners());
    }
}
