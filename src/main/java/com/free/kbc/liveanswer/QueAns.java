/*
 * Holds the live question number, answer, contestant name, and the sure and playing flags as one
 * observable object for data binding. Gson fills it from socket or HTTP JSON through the
 * SerializedName keys, and Firebase fills it through the PropertyName accessors. Each setter
 * raises BR notifications for its own property and for the derived visibility flags. update copies
 * another instance in field by field so bound views refresh.
 */
package com.free.kbc.liveanswer;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class QueAns extends BaseObservable {

    @SerializedName("question_no")
    @Bindable
    private int question;
    /**
     * There is no SerializedName here, so Gson reads the JSON key answer, which matches the
     * Firebase property name.
     */
    private String answer = "";
    @SerializedName("today_answer")
    @Bindable
    private String todayAnswer = "";
    @SerializedName("contestant_name")
    private String contestantName = "";
    @SerializedName("is_sure")
    @Bindable
    private boolean isSure;
    @SerializedName("is_playing")
    private boolean isPlaying;

    /**
     * Seventeen rupee labels in Indian digit grouping, at indices 0 to 16.
     */
    public static final String[] QUESTION_AMOUNT = new String[]{
            "₹ 0",
            "₹ 1,000",
            "₹ 2,000",
            "₹ 3,000",
            "₹ 5,000",
            "₹ 10,000",
            "₹ 20,000",
            "₹ 40,000",
            "₹ 80,000",
            "₹ 1,60,000",
            "₹ 3,20,000",
            "₹ 6,40,000",
            "₹ 12,50,000",
            "₹ 25,00,000",
            "₹ 50,00,000",
            "₹ 1,00,00,000",
            "₹ 7,00,00,000"
    };

    @PropertyName("question_no")
    public int getQuestion() {
        return question;
    }

    @PropertyName("question_no")
    public void setQuestion(int question) {
        this.question = question;
        notifyPropertyChanged(BR.question);
    }

    @PropertyName("answer")
    @Bindable
    public String getAnswer() {
        return answer;
    }

    @PropertyName("answer")
    public void setAnswer(String answer) {
        this.answer = answer;
        notifyPropertyChanged(BR.answer);
        notifyPropertyChanged(BR.answerVisible);
    }

    /**
     * Exclude keeps this derived flag out of Firebase mapping. For example, answer "B" with
     * isPlaying false gives false, and with isPlaying true gives true.
     */
    @Exclude
    @Bindable
    public boolean isAnswerVisible() {
        return !TextUtils.isEmpty(answer) && isPlaying();
    }

    @PropertyName("contestant_name")
    @Bindable
    public String getContestantName() {
        return contestantName;
    }

    @PropertyName("contestant_name")
    public void setContestantName(String contestantName) {
        this.contestantName = contestantName;
        notifyPropertyChanged(BR.contestantName);
        notifyPropertyChanged(BR.contestantAvailable);
    }

    @Exclude
    @Bindable
    public boolean isContestantAvailable() {
        return !TextUtils.isEmpty(contestantName) && isPlaying();
    }

    @Exclude
    @Bindable
    public boolean isTodayAnswerAvailable() {
        return !TextUtils.isEmpty(todayAnswer) && isPlaying();
    }

    /**
     * Matches the two English phrases ignoring case and returns a fixed Hindi phrase for each. Any
     * other value, including null, returns the current answer, not todayAnswer. Example: "TODAY
     * ANSWER BASED ON APPLICATION" gives the app phrase, while "C" gives whatever answer holds.
     */
    @PropertyName("today_answer")
    public String getTodayAnswer() {
        if(todayAnswer != null && todayAnswer.toLowerCase().equals("today answer based on application")){
            return "आज ऐप के आधार पर जवाब";
        }else if(todayAnswer != null && todayAnswer.toLowerCase().equals("today answer based on television")){
            return "आज टेलीविजन के आधार पर जवाब";
        }else {
            return answer;
        }
    }

    @PropertyName("today_answer")
    public void setTodayAnswer(String todayAnswer) {
        this.todayAnswer = todayAnswer;
        notifyPropertyChanged(BR.todayAnswerAvailable);
        notifyPropertyChanged(BR.todayAnswer);
    }

    @PropertyName("is_sure")
    public boolean getIsSure() {
        return isSure;
    }

    @PropertyName("is_sure")
    public void setSure(boolean sure) {
        isSure = sure;
        notifyPropertyChanged(BR.isSure);
    }

    @PropertyName("is_playing")
    @Bindable
    public boolean isPlaying() {
        return isPlaying;
    }

    @PropertyName("is_playing")
    public void setPlaying(boolean playing) {
        isPlaying = playing;
        notifyPropertyChanged(BR.playing);
    }

    /**
     * Copies every field through its setter so each bound view is notified.
     */
    @Exclude
    public void update(QueAns queAns) {
        // Reads the source's raw fields, not its getters, so todayAnswer is copied as stored
        // rather than replaced by a Hindi phrase or by the answer.
        setQuestion(queAns.question);
        setAnswer(queAns.answer);
        setSure(queAns.isSure);
        setContestantName(queAns.contestantName);
        setPlaying(queAns.isPlaying);
        setTodayAnswer(queAns.todayAnswer);
    }
}
