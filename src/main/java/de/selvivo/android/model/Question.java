/*
 * Realm and Gson model of a quiz question with its possible answers, the lectures found through a
 * backlink, and lookup helpers over the answer list. getAnswerById, getAnswersById and
 * getCorrectAnswers each scan getAnswers() linearly; getAnswersById returns null when no id
 * matches, and getCorrectAnswers returns null only when the question has no answers at all.
 */
package de.selvivo.android.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class Question extends RealmObject {

    public static final String TYPE_SINGLE_CHOICE = "singleChoice";

    @PrimaryKey
    @SerializedName("id")
    protected int questionId;
    @SerializedName("title")
    protected String title;
    @SerializedName("image")
    protected String image;
    @SerializedName("type")
    protected String type;
    @SerializedName("time")
    protected int time;
    /**
     * Gson accepts either "order" or "orderNumber" in the JSON for this field.
     */
    @SerializedName(value = "order", alternate = { "orderNumber" })
    protected int orderNumber;
    @SerializedName("userAnswerState")
    private int userAnswerState;
    @SerializedName("isAnsweredInCurrentRun")
    protected boolean isAnsweredInCurrentRun;

    protected RealmList<Answer> answers;
    /**
     * Realm fills this with every Lecture whose questions list holds this question; it stays null
     * on unmanaged copies.
     */
    @LinkingObjects("questions")
    private final RealmResults<Lecture> lectures = null;

    public Question() {
        answers = new RealmList<>();
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getUserAnswerState() {
        return userAnswerState;
    }

    public void setUserAnswerState(int userAnswerState) {
        this.userAnswerState = userAnswerState;
    }

    public boolean isAnsweredInCurrentRun() {
        return isAnsweredInCurrentRun;
    }

    public void setAnsweredInCurrentRun(boolean answeredInCurrentRun) {
        isAnsweredInCurrentRun = answeredInCurrentRun;
    }

    /**
    * @return RealmList of the possible {@link Answer}s of this question
    */
    public RealmList<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(RealmList<Answer> answers) {
        this.answers = answers;
    }

    public RealmResults<Lecture> getLectures() {
        return lectures;
    }

    /**
     * When several lectures link to the question, the first result is returned; null when
     * unmanaged or unlinked.
     */
    public Lecture getLecture() {
        return lectures != null && !lectures.isEmpty() ? lectures.first() : null;
    }

    public Answer getAnswerById(int id) {
        for (Answer curAnswer : getAnswers()) {
            if (curAnswer.getId() == id)
                return curAnswer;
        }
        return null;
    }

    /**
     * The result follows the order of ids, not of the answer list, and the inner break takes only
     * the first answer per id, so a repeated id adds that answer again. Example: ids [5, 2] with
     * answers 2 and 5 gives [answer 5, answer 2]; ids with no match are skipped, and if none match
     * the result is null.
     */
    public List<Answer> getAnswersById(List<Integer> ids) {
        List<Answer> result = null;
        for (Integer id : ids) {
            for (Answer actualAnswer : getAnswers()) {
                if (actualAnswer.getId() == id) {
                    if (result == null)
                        result = new ArrayList<>();
                    result.add(actualAnswer);
                    break;
                }
            }
        }
        return result;
    }

    /**
     *
     * @return List of the Answers that make up the correct answer, null if the question has no answers
     */
    public List<Answer> getCorrectAnswers() {
        // The list is created on the first answer, before the correctness check, so answers with
        // none correct give an empty list and only an answerless question gives null.
        List<Answer> result = null;
        for (Answer curAnswer : getAnswers()) {
            if (result == null)
                result = new ArrayList<>();
            if (curAnswer.isCorrect())
                result.add(curAnswer);
        }
        return result;
    }

    /**
     * TextUtils.equals tolerates a null type, which simply counts as not single choice.
     */
    public boolean isSingleChoice() {
        return TextUtils.equals(TYPE_SINGLE_CHOICE, getType());
    }
}
