/*
 * Shows the questions on the score page as a grid of numbered buttons, marked the same way as in
 * QuestionNumberAdapter but with the score-page layout and drawables. The adapter registers no
 * click listener; each button only reflects correctness for objective questions or whether an
 * essay answer was written.
 */
package net.ralrivel.project.megrez.function.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.List;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.dictionary.QuestionTypeEnum;
import net.ralrivel.project.megrez.entity.PaperQuestionEntity;
import net.ralrivel.project.megrezlib.date.StringUtils;

/**
 * 得分页面问题列表
 */
public class ScoreQuestionAdapter extends BaseAdapter {
    private Context                   context;
    private List<PaperQuestionEntity> questions;
    /**
     * Question type fixed for the adapter; it selects one getView branch for every button, and a
     * type outside the five handled leaves only the number set.
     */
    private int                       questionType;

    public ScoreQuestionAdapter(Context context, List<PaperQuestionEntity> questions, int questionType) {
        this.context = context;
        this.questions = questions;
        this.questionType = questionType;
    }

    @Override
    public int getCount() {

        return (questions == null) ? 0 : questions.size();
    }

    @Override
    public Object getItem(int position) {

        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PaperQuestionEntity question = questions.get(position);
        final ViewHolder holder;
        // A view without a holder tag is inflated afresh; otherwise the cached holder's button is
        // reused.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.test_score_gridview_item, null);
            holder.button = convertView.findViewById(R.id.test_score_gridview_item_check_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.button.setText(question.getNumber());
        // Objective types show correctness through the selected state, taken from isRight.
        if (questionType == QuestionTypeEnum.SingleSelection.getValue() || questionType == QuestionTypeEnum.MultiSelection.getValue()
                || questionType == QuestionTypeEnum.Judgement.getValue() || questionType == QuestionTypeEnum.BlankFilling.getValue()) {
            holder.button.setSelected(question.isRight());
        } else if (questionType == QuestionTypeEnum.EssayQuestion.getValue()) {//简答题
            if (StringUtils.isNotEmpty(question.getUserShortAnswer()))
                holder.button.setBackgroundResource(R.drawable.test_score_option_blue_shape);
            else {
                holder.button.setBackgroundResource(R.drawable.test_score_option_shape_selector);
                holder.button.setSelected(false);
            }
        }

        return convertView;
    }

    /**
     * GridView布局ViewHolder
     */
    class ViewHolder {
        Button button;//当前题目编号
    }

}
