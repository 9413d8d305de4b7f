/*
 * Runs as a full-screen dialog that starts loading a rewarded video as soon as its view is built,
 * and shows the video when the user taps the watch button and the ad is ready. A tap sets isShow,
 * so a tap made before loading finishes causes onRewardedVideoAdLoaded to show the ad when it
 * arrives. If the AdMob load fails, a StartAppAd rewarded video is loaded and shown instead, a
 * toast appears and the watch button is hidden. A reward from either network (onRewarded or
 * onVideoCompleted) stores today's date through PrefUtils.saveDateNotification, and onDestroyView
 * releases the ad instance.
 */
package com.free.kbc.liveanswer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.free.kbc.liveanswer.databinding.ActivityRewardVideoBinding;
import com.free.kbc.liveanswer.utils.PrefUtils;
import com.free.kbc.liveanswer.utils.Utils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class RewardedVideoDialogFragment extends DialogFragment implements View.OnClickListener, RewardedVideoAdListener, VideoListener {

    /**
     * Created in onCreateView with this fragment as its listener, and destroyed in onDestroyView.
     */
    private RewardedVideoAd mRewardedVideoAd;
    private ActivityRewardVideoBinding mBinding;
    /**
     * Set by a tap on the watch button and never cleared, so any later successful load shows the
     * ad at once.
     */
    private boolean isShow = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // STYLE_NO_FRAME with the app theme makes the dialog draw its layout with no dialog frame
        // around it.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_reward_video, container,
                false);

        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        // The listener must be set before loadRewardedVideoAd runs, or the load result would not
        // reach this fragment's callbacks.
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        mBinding.activityWatchVideo.setOnClickListener(this);
        loadRewardedVideoAd();

        return mBinding.getRoot();
    }

    private void loadRewardedVideoAd() {


        Bundle extras = new Bundle();
        // Passed to the AdMob adapter as a network extra, this limits the ads served to the "G"
        // content rating.
        extras.putString("max_ad_content_rating", "G");

        mRewardedVideoAd.loadAd(getString(R.string.admob_reward_ads),
                new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_watch_video:
                isShow = true;
                // If the ad is still loading, nothing is shown here; isShow lets the load callback
                // show it later.
                if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }
                break;
        }

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Exceptions from the view or show calls are caught and printed, so a callback that
        // arrives after the view is gone does not throw.
        try {
            mBinding.activityWatchVideo.setVisibility(View.VISIBLE);


            // Without a tap (isShow false), a load only reveals the button; the getActivity()
            // check skips showing once the fragment is detached.
            if (getActivity() != null && isShow && mRewardedVideoAd.isLoaded()) {
                mRewardedVideoAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {


    }

    @Override
    public void onRewardedVideoStarted() {

        Log.i("TAG", "Started");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.i("TAG", "close");

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.i("TAG", "rewarded " + rewardItem.getAmount());

        // Stores today's date as the reward; onVideoCompleted stores the same value for the
        // StartAppAd fallback.
        PrefUtils.saveDateNotification(getActivity(), Utils.getTodayDate());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

        Log.i("TAG", "left");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

        Log.i("TAG", "failed ");

        // Fallback path: the StartAppAd instance uses this fragment as its VideoListener, so its
        // completion also reaches onVideoCompleted.
        final StartAppAd rewardedVideo = new StartAppAd(getActivity());
        rewardedVideo.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
        rewardedVideo.setVideoListener(this);
        rewardedVideo.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                Log.i("TAG", "completed");
            }

            @Override
            public void adDisplayed(Ad ad) {
                Log.i("TAG", "completed");
            }

            @Override
            public void adClicked(Ad ad) {
                Log.i("TAG", "completed");
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                Log.i("TAG", "completed");

            }
        });


        Toast.makeText(getActivity(), getResources().getString(R.string.sorry_not_avaialbe), Toast.LENGTH_SHORT).show();
        // Hiding the button stops further taps after a failed AdMob load.
        mBinding.activityWatchVideo.setVisibility(View.GONE);

    }

    @Override
    public void onRewardedVideoCompleted() {

        Log.i("TAG", "completed");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ad exists only after onCreateView has run, so the null check covers a view that was
        // never created.
        if (mRewardedVideoAd != null)
            mRewardedVideoAd.destroy(getActivity());
    }

    @Override
    public void onVideoCompleted() {
        PrefUtils.saveDateNotification(getActivity(), Utils.getTodayDate());

    }
}
