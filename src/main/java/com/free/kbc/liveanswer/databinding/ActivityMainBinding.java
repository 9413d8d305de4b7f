/*
 * Connects the main screen's views to one observable QueAns model and keeps their text, visibility
 * and answer background in step with it. A model swap or property-change callback sets a bit in
 * mDirtyFlags under the object's lock and asks the library for a rebind. executeBindings later
 * takes and clears those bits, reads only the QueAns getters whose bits are set, and pushes the
 * results onto the matching views. Views are located once in the constructor through mapBindings.
 * The static inflate and bind methods create instances for the activity_main layout.
 */
package com.free.kbc.liveanswer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.free.kbc.liveanswer.BR;
import com.free.kbc.liveanswer.QueAns;
import com.free.kbc.liveanswer.R;

/**
 * Bit layout of mDirtyFlags: 0x1 is the model itself, 0x2 through 0x200 are one bit per QueAns
 * property as mapped in onChangeQueAns, and 0x400 is a full invalidation. Every mask tested in
 * executeBindings includes both 0x1 and 0x400, so replacing the model or calling invalidateAll
 * refreshes every bound view.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no bound value take slots 8 to 13 of the array from
        // mapBindings. Slots 0 to 7 hold the root and the views whose values are written in
        // executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_main, 8);
        sViewsWithIds.put(R.id.guide_top, 9);
        sViewsWithIds.put(R.id.guide_bottom, 10);
        sViewsWithIds.put(R.id.btn_refresh, 11);
        sViewsWithIds.put(R.id.ll_ads, 12);
        sViewsWithIds.put(R.id.ad_view, 13);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces that with
     * 0x400. Every read and write of this field in the class happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    @NonNull
    public final android.widget.Button btnRefresh;
    @NonNull
    public final android.support.constraint.Guideline guideBottom;
    @NonNull
    public final android.support.constraint.Guideline guideTop;
    @NonNull
    public final android.widget.LinearLayout llAds;
    @NonNull
    public final android.widget.LinearLayout llAnswer;
    @NonNull
    private final android.support.constraint.ConstraintLayout boundView0;
    @NonNull
    private final android.widget.TextView boundView5;
    @NonNull
    public final android.support.v7.widget.Toolbar tbMain;
    @NonNull
    public final android.widget.TextView tvAnswer;
    @NonNull
    public final android.widget.TextView tvContestant;
    @NonNull
    public final android.widget.TextView tvMsg;
    @NonNull
    public final android.widget.TextView tvQue;
    @NonNull
    public final android.widget.TextView tvTodayAnswer;
    /**
     * Null until setQueAns is called; while it is null, each getter read in executeBindings falls
     * back to null, 0 or false.
     */
    @Nullable
    private QueAns mQueAns;

    public ActivityMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable-listener slot, index 0, which setQueAns registers and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // 14 is the total slot count: 8 bound slots plus the 6 id-only views listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.adView = (com.google.android.gms.ads.AdView) bindings[13];
        this.btnRefresh = (android.widget.Button) bindings[11];
        this.guideBottom = (android.support.constraint.Guideline) bindings[10];
        this.guideTop = (android.support.constraint.Guideline) bindings[9];
        this.llAds = (android.widget.LinearLayout) bindings[12];
        this.llAnswer = (android.widget.LinearLayout) bindings[6];
        this.llAnswer.setTag(null);
        this.boundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView5 = (android.widget.TextView) bindings[5];
        this.boundView5.setTag(null);
        this.tbMain = (android.support.v7.widget.Toolbar) bindings[8];
        this.tvAnswer = (android.widget.TextView) bindings[4];
        this.tvAnswer.setTag(null);
        this.tvContestant = (android.widget.TextView) bindings[2];
        this.tvContestant.setTag(null);
        this.tvMsg = (android.widget.TextView) bindings[7];
        this.tvMsg.setTag(null);
        this.tvQue = (android.widget.TextView) bindings[3];
        this.tvQue.setTag(null);
        this.tvTodayAnswer = (android.widget.TextView) bindings[1];
        this.tvTodayAnswer.setTag(null);
        // Marks the root so this binding can be found from it, after the tags on the bound views
        // above have been cleared.
        setRootTag(root);
        // Schedules the first full bind, so the views show the model, or its null defaults,
        // without waiting for a setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 alone already matches every mask in
                // executeBindings and other pending bits would add nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings, including the all-ones
            // starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false and leaves the binding unchanged. A non-QueAns value for
        // BR.queAns throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.queAns == variableId) {
            setQueAns((QueAns) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQueAns(@Nullable QueAns QueAns) {
        // Moves the slot 0 listener onto the new model so that its later property notifications
        // reach onFieldChange.
        updateRegistration(0, QueAns);
        this.mQueAns = QueAns;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its queAns variable changed, then schedules a
        // rebind that will see bit 0x1.
        notifyPropertyChanged(BR.queAns);
        super.requestRebind();
    }
    @Nullable
    public QueAns getQueAns() {
        return mQueAns;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other slot id returns false and does not mark anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeQueAns((QueAns) object, fieldId);
        }
        return false;
    }
    // Maps each changed QueAns property id to its own dirty flag
    private boolean onChangeQueAns(QueAns QueAns, int fieldId) {
        // BR._all gives 0x1, the same bit as replacing the object.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.todayAnswer) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.todayAnswerAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.contestantName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.contestantAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.question) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.playing) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.isSure) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.answer) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.answerVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Property ids not listed above return false and set no bit, so they cause no view update.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits in one locked step. A property change that arrives
        // while the views are being written sets fresh bits and triggers another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every getter in this pass uses the same model, even if
        // setQueAns runs meanwhile.
        QueAns queAnsRead = mQueAns;
        java.lang.String queAnsReadAnswer = null;
        java.lang.String tvQueAndroidStringQuestionNumber = null;
        java.lang.String tvContestantAndroidStringContestantName = null;
        android.graphics.drawable.Drawable isSureTvAnswerAndroidDrawableAnswerBgGreenTvAnswerAndroidDrawableAnswerBgYellow = null;
        java.lang.String queAnsReadTodayAnswer = null;
        boolean answerNotVisible = false;
        int answerVisibleViewVISIBLEViewGONE = 0;
        int contestantAvailableViewVISIBLEViewGONE = 0;
        int todayAnswerAvailableViewVISIBLEViewGONE = 0;
        int playingViewGONEViewVISIBLE = 0;
        int playingViewVISIBLEViewGONE = 0;
        int answerNotVisibleAndPlayingViewVISIBLEViewGONE = 0;
        boolean playing = false;

        // 0x7ff covers the model bit, the ten property bits and the invalidate bit. The higher
        // bits ORed in below only record which branch was taken, in this local copy.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x501 is the answer property (0x100) plus the model and invalidate bits; the same
            // pattern gives each mask below.
            if ((dirtyFlags & 0x501L) != 0) {
                queAnsReadAnswer = ((queAnsRead != null) ? queAnsRead.getAnswer() : null);
            }
            if ((dirtyFlags & 0x421L) != 0) {
                // With no model, question number 0 is used both as the index into QUESTION_AMOUNT
                // and as the first format argument.
                int questionInt = ((queAnsRead != null) ? queAnsRead.getQuestion() : 0);
                java.lang.String questionAmount = getFromArray(QueAns.QUESTION_AMOUNT, questionInt);
                // question_number is formatted with two arguments: the question number and the
                // QUESTION_AMOUNT entry found for it.
                tvQueAndroidStringQuestionNumber = this.tvQue.getResources().getString(R.string.question_number, questionInt, questionAmount);
            }
            // 0x641 reacts to answerVisible (0x200) or playing (0x40), because boundView5 depends
            // on both. The narrower 0x601 test alone drives llAnswer and tvAnswer.
            if ((dirtyFlags & 0x641L) != 0) {
                boolean answerVisibility = ((queAnsRead != null) ? queAnsRead.isAnswerVisible() : false);
                if ((dirtyFlags & 0x601L) != 0) {
                    if (answerVisibility) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // Computed even when only playing changed, because the combined visibility below
                // needs it.
                answerNotVisible = !answerVisibility;
                if ((dirtyFlags & 0x641L) != 0) {
                    if (answerNotVisible) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x601L) != 0) {
                    answerVisibleViewVISIBLEViewGONE = ((answerVisibility) ? android.view.View.VISIBLE : android.view.View.GONE);
                }
            }
            if ((dirtyFlags & 0x481L) != 0) {
                // A missing model counts as not sure, which gives the yellow background.
                boolean isSure = ((queAnsRead != null) ? queAnsRead.getIsSure() : false);
                if ((dirtyFlags & 0x481L) != 0) {
                    if (isSure) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                isSureTvAnswerAndroidDrawableAnswerBgGreenTvAnswerAndroidDrawableAnswerBgYellow = (isSure) ? getDrawableFromResource(this.tvAnswer, R.drawable.answer_bg_green) : getDrawableFromResource(this.tvAnswer, R.drawable.answer_bg_yellow);
            }
            if ((dirtyFlags & 0x411L) != 0) {
                // A missing model gives false here, so tvContestant becomes GONE.
                boolean contestantAvailable = ((queAnsRead != null) ? queAnsRead.isContestantAvailable() : false);
                if ((dirtyFlags & 0x411L) != 0) {
                    if (contestantAvailable) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                contestantAvailableViewVISIBLEViewGONE = ((contestantAvailable) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            if ((dirtyFlags & 0x405L) != 0) {
                boolean todayAnswerAvailable = ((queAnsRead != null) ? queAnsRead.isTodayAnswerAvailable() : false);
                if ((dirtyFlags & 0x405L) != 0) {
                    if (todayAnswerAvailable) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                todayAnswerAvailableViewVISIBLEViewGONE = ((todayAnswerAvailable) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            if ((dirtyFlags & 0x409L) != 0) {
                java.lang.String contestantNameString = ((queAnsRead != null) ? queAnsRead.getContestantName() : null);
                // The contestant name is passed as the format argument of contestant_name; with no
                // model, null is passed.
                tvContestantAndroidStringContestantName = this.tvContestant.getResources().getString(R.string.contestant_name, contestantNameString);
            }
            if ((dirtyFlags & 0x403L) != 0) {
                queAnsReadTodayAnswer = ((queAnsRead != null) ? queAnsRead.getTodayAnswer() : null);
            }
            if ((dirtyFlags & 0x441L) != 0) {
                // The false default leaves tvMsg VISIBLE and tvQue GONE.
                playing = ((queAnsRead != null) ? queAnsRead.isPlaying() : false);
                if ((dirtyFlags & 0x441L) != 0) {
                    if (playing) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                    }
                }
                playingViewGONEViewVISIBLE = ((playing) ? android.view.View.GONE : android.view.View.VISIBLE);
                playingViewVISIBLEViewGONE = ((playing) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }
        // 0x10000 is set only when the 0x641 block ran and the answer is hidden. Example: only
        // answerVisible turns false, so dirtyFlags is 0x200. The 0x441 block was skipped and
        // playing is still false, so isPlaying is read here before boundView5's visibility is
        // decided.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (queAnsRead != null) {
                playing = queAnsRead.isPlaying();
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (playing) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        if ((dirtyFlags & 0x641L) != 0) {
            // shown only while the answer is hidden and the game is playing
            boolean answerNotVisibleAndPlaying = ((answerNotVisible) ? playing : false);
            if ((dirtyFlags & 0x641L) != 0) {
                if (answerNotVisibleAndPlaying) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            answerNotVisibleAndPlayingViewVISIBLEViewGONE = ((answerNotVisibleAndPlaying) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Each view is written only when its own mask matches, so a change to one property touches
        // only the views that depend on it. tvAnswer takes visibility, background and text from
        // three separate masks.
        if ((dirtyFlags & 0x601L) != 0) {
            this.llAnswer.setVisibility(answerVisibleViewVISIBLEViewGONE);
            this.tvAnswer.setVisibility(answerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x641L) != 0) {
            this.boundView5.setVisibility(answerNotVisibleAndPlayingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvAnswer, isSureTvAnswerAndroidDrawableAnswerBgGreenTvAnswerAndroidDrawableAnswerBgYellow);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnswer, queAnsReadAnswer);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContestant, tvContestantAndroidStringContestantName);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            this.tvContestant.setVisibility(contestantAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // Both take opposite visibilities from the same playing flag, so exactly one of them
            // is shown.
            this.tvMsg.setVisibility(playingViewGONEViewVISIBLE);
            this.tvQue.setVisibility(playingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQue, tvQueAndroidStringQuestionNumber);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodayAnswer, queAnsReadTodayAnswer);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            this.tvTodayAnswer.setVisibility(todayAnswerAvailableViewVISIBLEViewGONE);
        }
    }
    /**
     * Uses the library's default DataBindingComponent; the four-argument overload lets the caller
     * pass one.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_main and returns this binding for it, attaching the
        // view to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from this layout. Any other view, including one with a
        // null tag, fails here with a RuntimeException that names the tag found.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
