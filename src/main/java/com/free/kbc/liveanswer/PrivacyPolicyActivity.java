/*
 * Shows the privacy policy by loading a remote HTML page into the layout's WebView.
 */
package com.free.kbc.liveanswer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.free.kbc.liveanswer.databinding.ActivityPrivacyPolicyBinding;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPrivacyPolicyBinding mBinding = DataBindingUtil.setContentView(this,R.layout.activity_privacy_policy);
        mBinding.activityPrivacyPolicyWebview.loadUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/privacy_policy.html?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        // Zoom and JavaScript are enabled for the loaded page.
        mBinding.activityPrivacyPolicyWebview.getSettings().setSupportZoom(true);
        mBinding.activityPrivacyPolicyWebview.getSettings().setJavaScriptEnabled(true);
    }
}
