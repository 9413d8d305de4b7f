/*
 * Stores the first-time interstitial ad id, then grows the logo to twice its size and brings it to
 * full opacity over 1200 ms, and opens MainActivity when that animation ends. The three animators
 * run together in one AnimatorSet, and only scaleX carries the listeners, because all three share
 * the same duration. The splash finishes itself after starting MainActivity, so Back does not
 * return to it.
 */
package com.free.kbc.liveanswer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.free.kbc.liveanswer.databinding.ActivitySplashBinding;
import com.free.kbc.liveanswer.utils.PrefUtils;

public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivitySplashBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        // Runs on every creation of this activity, including a re-creation after a configuration
        // change.
        PrefUtils.saveFirstTimeInterstitialAdId(this);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mBinding.activitySplashIv, "scaleX", 2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mBinding.activitySplashIv, "scaleY", 2f);
        // Each animator has a single target value, so it starts from the view's current value,
        // which makes the layout set the logo's starting scale and alpha.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mBinding.activitySplashIv, "alpha", 1f);
        scaleX.setDuration(1200);
        scaleY.setDuration(1200);
        alpha.setDuration(1200);

        final AnimatorSet logoAnimation = new AnimatorSet();
        logoAnimation.play(scaleX).with(scaleY).with(alpha);


        scaleX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Invalidating the parent on every frame makes it redraw while the logo grows past
                // its original size.
                View p = (View) mBinding.activitySplashIv.getParent();
                p.invalidate();
            }
        });

        scaleX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // A splash left with Back, or replaced after a rotation, opens nothing.
                if (isFinishing() || isChangingConfigurations()) {
                    return;
                }
                Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(intent);
                // Finishing right after the start removes the splash from the back stack.
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

        });


        logoAnimation.start();

    }


}
