/*
 * Shows one numbered button per paper question, all of one question type, and reports a tap on a
 * button to a registered listener along with the matching question. getView marks objective
 * questions by correctness and essay questions by whether an answer was written, and it stores the
 * position in each button's tag; onClick reads that tag back to find the question.
 */
package net.ralrivel.project.megrez.function.study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.List;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.dictionary.QuestionTypeEnum;
import net.ralrivel.project.megrez.entity.PaperQuestionEntity;
import net.ralrivel.project.megrezlib.date.StringUtils;

/**
 * 问题列表数字（GridView样式）适配器
 */
public class QuestionNumberAdapter extends BaseAdapter implements OnClickListener {
    private Context                   context;
    private List<PaperQuestionEntity> questions;
    /**
     * Question type fixed for the adapter, so every button in the grid takes the same branch in
     * getView.
     */
    private int                       questionType;
    /**
     * Optional callback; while it is null, taps on numbers are ignored.
     */
    private OnQuestionClickListener listener;

    /**
     * 试题列表数字点击监听器
     * 
     */
    public interface OnQuestionClickListener {
        public void onQuestionClick(PaperQuestionEntity question);
    }

    /**
     * 设置试题数字点击监听器
     * @param listener
     */
    public void setOnQuestionClickListener(OnQuestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {

        return (questions == null) ? 0 : questions.size();
    }

    public QuestionNumberAdapter(Context context, List<PaperQuestionEntity> questions, int questionType) {
        this.context = context;
        this.questions = questions;
        this.questionType = questionType;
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
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.test_judge_gridview_item, null);
            holder.checkButton = convertView.findViewById(R.id.test_judge_gridview_item_check_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.checkButton.setText(question.getNumber());
        holder.checkButton.setOnClickListener(this);
        // The listener and position tag are reset on every bind because a recycled button now
        // stands for another question.
        holder.checkButton.setTag(position);
        // For single choice, multiple choice, judgement and blank-filling questions the selected
        // state mirrors isRight; the background is left as inflated.
        if (questionType == QuestionTypeEnum.SingleSelection.getValue() || questionType == QuestionTypeEnum.MultiSelection.getValue()
                || questionType == QuestionTypeEnum.Judgement.getValue() || questionType == QuestionTypeEnum.BlankFilling.getValue()) {
            holder.checkButton.setSelected(question.isRight());
        } else if (questionType == QuestionTypeEnum.EssayQuestion.getValue()) {//简答式试题
            if (StringUtils.isNotEmpty(question.getUserShortAnswer()))
                holder.checkButton.setBackgroundResource(R.drawable.test_judge_option_blue_shape);
            else {
                holder.checkButton.setBackgroundResource(R.drawable.test_judge_option_shape_selector);
                holder.checkButton.setSelected(false);
            }

        }
        return convertView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.test_judge_gridview_item_check_btn:
                // The tag was set in getView; the question is looked up in the current list at
                // click time.
                int position = (Integer) view.getTag();
                if (listener != null)
                    listener.onQuestionClick(questions.get(position));

                break;

            default:
                break;
        }
    }

    /**
     * GridView布局ViewHolder
     */
    class ViewHolder {
        Button checkButton;//当前题目编号
    }

}
