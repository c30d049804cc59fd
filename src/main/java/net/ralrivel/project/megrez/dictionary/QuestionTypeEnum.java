/*
 * Numbers the question types 1 to 5 as the interface codes them; grid adapters take getValue(),
 * and essay (5) is marked apart from the objective kinds.
 */
package net.ralrivel.project.megrez.dictionary;

/**
 * 试题类型
 */
public enum QuestionTypeEnum {
    SingleSelection(1),//单选题
    MultiSelection(2),//多选题
    Judgement(3),//判断题
    BlankFilling(4),//填空题
    EssayQuestion(5);//简答题

    private int value;

    QuestionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
