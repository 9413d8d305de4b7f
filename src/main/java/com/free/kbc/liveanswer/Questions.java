/*
 * Stores one multiple-choice question with its four options and answer, usable at once as a Room
 * table row, a Firebase record and a bound observable. qId is the Room primary key and is
 * generated on insert. The content fields are public for Room and data binding, the setters notify
 * bound views, and update copies another question's content in.
 */
package com.free.kbc.liveanswer;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

import java.io.Serializable;

@Entity
@IgnoreExtraProperties
public class Questions extends BaseObservable implements Serializable{

    /**
     * Public so Room and data binding can read it directly; the PropertyName getters below map the
     * same names for Firebase.
     */
    @Bindable
    public String ans;

    @Bindable
    public String option_a;

    @Bindable
    public String option_b;

    @Bindable
    public String option_c;

    @Bindable
    public String option_d;

    @Bindable
    public String que;

    /**
     * Room generates the key on insert when the value is 0, the int default, so new objects get a
     * fresh id.
     */
    @PrimaryKey(autoGenerate = true)
    public int qId;

    public int getqId() {
        return qId;
    }

    public void setqId(int qId) {
        this.qId = qId;
    }

    @PropertyName("ans")
    public String getAns() {
        return ans;
    }

    @PropertyName("ans")
    public void setAns(String ans) {
        this.ans = ans;
        notifyPropertyChanged(BR.ans);
    }

    @PropertyName("que")
    public String getQue() {
        return que;
    }

    @PropertyName("que")
    public void setQue(String que) {
        this.que = que;
        notifyPropertyChanged(BR.que);
    }

    @PropertyName("option_a")
    public String getOption_a() {
        return option_a;
    }

    @PropertyName("option_a")
    public void setOption_a(String option_a) {
        this.option_a = option_a;
        notifyPropertyChanged(BR.option_a);
    }

    @PropertyName("option_b")
    public String getOption_b() {
        return option_b;
    }

    @PropertyName("option_b")
    public void setOption_b(String option_b) {
        this.option_b = option_b;
        notifyPropertyChanged(BR.option_b);
    }

    @PropertyName("option_c")
    public String getOption_c() {
        return option_c;
    }

    @PropertyName("option_c")
    public void setOption_c(String option_c) {
        this.option_c = option_c;
        notifyPropertyChanged(BR.option_c);
    }

    @PropertyName("option_d")
    public String getOption_d() {
        return option_d;
    }

    @PropertyName("option_d")
    public void setOption_d(String option_d) {
        this.option_d = option_d;
        notifyPropertyChanged(BR.option_d);
    }

    @Exclude
    public void update(Questions questions) {

        setAns(questions.ans);
        setOption_a(questions.option_a);
        setOption_b(questions.option_b);
        setOption_c(questions.option_c);
        setOption_d(questions.option_d);
        setQue(questions.que);
    }
}
