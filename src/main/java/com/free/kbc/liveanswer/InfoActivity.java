/*
 * Shows the info screen and fills its ad area. An AdsHelper loads a banner into the layout's
 * adView, and when it calls onFacebookLoad with BANNER_LARGE, a Facebook banner is built and added
 * to llAds, and adView is hidden. That banner is kept so onDestroy can release it.
 */
package com.free.kbc.liveanswer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.free.kbc.liveanswer.databinding.ActivityInfoBinding;
import com.free.kbc.liveanswer.utils.AdsHelper;

public class InfoActivity extends AppCompatActivity implements AdsHelper.OnFacebookLoadListener {

    private ActivityInfoBinding mBinding;
    /**
     * Stays null until onFacebookLoad receives type 0.
     */
    private AdView facebookAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_info);
        AdsHelper mAdsHelper = new AdsHelper(this,this);
        mAdsHelper.loadBannerAd(mBinding.adView);
    }

    @Override
    public void onFacebookLoad(int type) {
        // Other values, such as INTERSTITIAL's 1, leave the layout unchanged.
        if (type == AdmobAdIds.ADS_TYPE.BANNER_LARGE.getValue()){
            AdView adView = new AdView(this, getString(R.string.fb_other_placement), AdSize.BANNER_HEIGHT_50);
            facebookAdView = adView;
            // Request an ad
            adView.loadAd();
            mBinding.adView.setVisibility(View.GONE);
            mBinding.llAds.addView(adView);
        }
    }

    @Override
    protected void onDestroy() {
        // Checked because the callback may never have created a banner.
        if (facebookAdView != null) {
            facebookAdView.destroy();
        }
        super.onDestroy();
    }
}
