/*
 * Loads and shows AdMob banner and interstitial ads, and falls back to a Facebook interstitial
 * when AdMob fails. The isGoogleError flag chooses the network. It starts false, can be set from
 * outside, and is set by AdmobAdListener when an interstitial fails to load, after which every
 * interstitial call uses the Facebook ad. loadInterstitialAd should run before showInterstitialAd.
 * Showing does not display the ad at once: it starts InterstitialAdTimer, which counts down on a
 * TextView and shows the loaded ad when the timer finishes, or it shows a StartAppAd when no ad is
 * loaded. Closing an interstitial preloads the next one.
 */
package com.free.kbc.liveanswer.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.free.kbc.liveanswer.AdmobAdIds;
import com.free.kbc.liveanswer.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AdsHelper {

    private final Context context;
    private FirebaseAnalytics analytics;
    private AdRequest.Builder adBuilder;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private com.facebook.ads.InterstitialAd interstitialFBAd;
    private InterstitialAdTimer countDownTimer;
    private OnFacebookLoadListener onFacebookLoadListener;
    private boolean isGoogleError;
    private boolean isAppInBackground;

    public AdsHelper(Context context, OnFacebookLoadListener onFacebookLoadListener) {
        this.context = context;
        this.onFacebookLoadListener = onFacebookLoadListener;
        adBuilder = new AdRequest.Builder();
        // Every request built from adBuilder, for banners and interstitials alike, carries this
        // test device.
        adBuilder.addTestDevice("C835D77E7E37504A7D9F72E258DA66B9");
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Only a dismissal starts the next Facebook load. Errors are only logged, so no further
     * fallback follows a Facebook failure.
     */
    com.facebook.ads.InterstitialAdListener fbAdsListener = new com.facebook.ads.InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            callLoadAd();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.d("TAG", "on error call");
        }

        @Override
        public void onAdLoaded(Ad ad) {

        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    };

    public void loadBannerAd(AdView bannerAdView) {
        bannerAdView.setAdListener(new AdmobAdListener(context, AdmobAdIds.ADS_TYPE.BANNER_LARGE.getValue()));
        bannerAdView.loadAd(adBuilder.build());
    }

    public void setGoogleError(boolean googleError) {
        isGoogleError = googleError;
    }

    public void setAppInBackground(boolean appInBackground) {
        isAppInBackground = appInBackground;
    }

    /**
     * In AdMob mode the ad object is created once and then reused. In Facebook mode each call
     * replaces the Facebook ad with a new one. Either way, the call ends by requesting a load.
     */
    public void loadInterstitialAd(Context context) {
        if (!isGoogleError) {
            if (interstitialAd == null) {
                final String adID =
                        PrefUtils.fetchAdIds(context, AdmobAdIds.ADS_TYPE.INTERSTITIAL.getValue());
                // callLoadAd needs interstitialAd to be non-null in AdMob mode, so with no stored
                // id this returns before the load step.
                if (TextUtils.isEmpty(adID)) {
                    return;
                }
                interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
                interstitialAd.setAdUnitId(adID);
                interstitialAd.setAdListener(new AdmobAdListener(context, AdmobAdIds.ADS_TYPE.INTERSTITIAL.getValue()));
            }
        } else {
            interstitialFBAd =
                    new com.facebook.ads.InterstitialAd(context,
                            context.getString(R.string.fb_inst_placement));
            interstitialFBAd.setAdListener(fbAdsListener);
        }
        callLoadAd();
    }

    /**
     * The AdMob ad is loaded only when it is neither loaded nor already loading, which avoids
     * duplicate requests. The Facebook ad is loaded whenever it exists and is not loaded.
     */
    private void callLoadAd() {
        if (!isGoogleError) {
            if (!interstitialAd.isLoaded() && !interstitialAd.isLoading()) {
                interstitialAd.loadAd(adBuilder.build());
            }
        } else {
            if (interstitialFBAd != null && !interstitialFBAd.isAdLoaded()) {
                interstitialFBAd.loadAd();
            }
        }
    }

    /**
     * Both branches follow the same rules. Nothing happens while the app is in the background, a
     * StartAppAd stands in when the active network has no loaded ad, and otherwise a single lazily
     * created timer is started.
     */
    public void showInterstitialAd(TextView adInfoTv) {
        if (!isGoogleError) {
            if (isAppInBackground) {
                return;
            }
            if (interstitialAd == null || !interstitialAd.isLoaded()) {
                StartAppAd.showAd(context);
                return;
            }
            if (countDownTimer == null) {
                countDownTimer = new InterstitialAdTimer();
            }
            countDownTimer.startTimer(adInfoTv);
        } else {
            if (isAppInBackground) {
                return;
            }
            if (interstitialFBAd == null || !interstitialFBAd.isAdLoaded()) {
                StartAppAd.showAd(context);
                return;
            }
            if (countDownTimer == null) {
                countDownTimer = new InterstitialAdTimer();
            }
            countDownTimer.startTimer(adInfoTv);
        }
    }

    /**
     * Cancelling stops any pending ticks and onFinish, so an ad is not shown after the owner
     * releases the helper.
     */
    public void release() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    class AdmobAdListener extends AdListener {
        private final Context context;
        private final int type;
        private String typeStr;

        AdmobAdListener(Context context, int type) {
            this.context = context;
            this.type = type;
            // The type value is used as an index into ADS_TYPE.values(), so each type's value must
            // equal its ordinal for the right name to be chosen.
            typeStr = AdmobAdIds.ADS_TYPE.values()[type].name();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // The listener is notified of every failure, banner or interstitial, before the
            // analytics step.
            if (onFacebookLoadListener != null) {
                onFacebookLoadListener.onFacebookLoad(type);
            }
            if (analytics == null) {
                return;
            }
            Bundle catBundle = new Bundle();
            // The item name is the type name followed by the error code: INTERSTITIAL with code 3
            // gives INTERSTITIAL3.
            catBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, typeStr + errorCode);
            analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, catBundle);
            // Only an interstitial failure switches networks. After this, the helper stays in
            // Facebook mode until setGoogleError(false) is called.
            if (type == AdmobAdIds.ADS_TYPE.INTERSTITIAL.getValue()) {
                isGoogleError = true;
                interstitialFBAd =
                        new com.facebook.ads.InterstitialAd(context,
                                context.getString(R.string.fb_inst_placement));
                interstitialFBAd.setAdListener(fbAdsListener);
                callLoadAd();
            }
        }

        @Override
        public void onAdClosed() {
            // Preloads the next AdMob interstitial once the shown one closes, so a later
            // showInterstitialAd finds it ready.
            if (type == AdmobAdIds.ADS_TYPE.INTERSTITIAL.getValue()) {
                callLoadAd();
            }
        }
    }

    class InterstitialAdTimer extends CountDownTimer {
        /**
         * Gives a 3500 ms countdown with a tick every 1000 ms before the ad appears.
         */
        private static final long INTERSTITIAL_AD_ALERT_MILLS = 3500;
        private TextView textView;

        InterstitialAdTimer() {
            super(INTERSTITIAL_AD_ALERT_MILLS, 1000);
        }

        private void startTimer(TextView adInfoTv) {
            this.textView = adInfoTv;
            this.textView.setBackgroundColor(ContextCompat.getColor(adInfoTv.getContext(),
                    R.color.divider));
            textView.setVisibility(View.VISIBLE);
            start();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the value: 3400 ms shows 3 and 2999 ms shows 2.
            int seconds = (int) (millisUntilFinished / 1000);
            textView.setText(textView.getContext().getString(R.string.interstitial_ad_alert_msg,
                    seconds));
        }

        @Override
        public void onFinish() {
            // The network is checked again here because isGoogleError may have changed during the
            // countdown. If the ad is no longer loaded, nothing is shown.
            if (!isGoogleError) {
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            } else {
                if (interstitialFBAd != null && interstitialFBAd.isAdLoaded()) {
                    interstitialFBAd.show();
                }
            }
            // Restores the TextView to the state it had before startTimer: white background,
            // hidden, and showing the not-playing text.
            textView.setBackgroundColor(Color.WHITE);
            textView.setVisibility(View.GONE);
            textView.setText(R.string.not_playing);
        }
    }

    public interface OnFacebookLoadListener {
        void onFacebookLoad(int adsType);
    }

}
