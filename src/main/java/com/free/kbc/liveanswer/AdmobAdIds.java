/*
 * Holds one ad slot's settings: ad id, whether to show it, and slot type. Gson fills it through
 * field names, and Firebase Database fills it through accessor property names. Its getters are
 * bindable, and update copies all three fields from another instance through the setters.
 */
package com.free.kbc.liveanswer;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class AdmobAdIds extends BaseObservable {

    /**
     * Gson reads this field under ads_ids, while Firebase uses ad_id through the accessors, so the
     * two sources need different keys.
     */
    @SerializedName("ads_ids")
    private String adId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /**
     * Codes stored in type, where BANNER_LARGE is 0 and INTERSTITIAL is 1.
     */
    public enum ADS_TYPE {
        BANNER_LARGE(0), INTERSTITIAL(1);

        private final int value;

        ADS_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }


    }

    @SerializedName("is_show")
    private boolean isShow;

    /**
     * Stays 1 (INTERSTITIAL) when the source omits type.
     */
    @SerializedName("type")
    private int type = ADS_TYPE.INTERSTITIAL.getValue();

    @Bindable
    @PropertyName("ad_id")
    public String getAdId() {
        return adId;
    }

    @PropertyName("ad_id")
    public void setAdId(String adId) {
        this.adId = adId;
    }

    @Bindable
    @PropertyName("is_show")
    public boolean isShow() {
        return isShow;
    }

    @PropertyName("is_show")
    public void setShow(boolean show) {
        isShow = show;
    }

    @Bindable
    @PropertyName("type")
    public int getType() {
        return type;
    }

    @PropertyName("type")
    public void setType(int type) {
        this.type = type;
    }

    /**
     * ads must be non-null, and its fields are read directly. The setters shown send no change
     * notifications.
     */
    public void update(AdmobAdIds ads) {
        this.setShow(ads.isShow);
        this.setAdId(ads.adId);
        this.setType(ads.type);
    }


}
