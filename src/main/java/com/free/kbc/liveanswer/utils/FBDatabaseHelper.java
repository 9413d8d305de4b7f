/*
 * Watches two Firebase Realtime Database locations and passes their values to a FbDatabaseChange
 * callback: the app_version node is read as an Integer, and one fixed child of ads_ids is read as
 * an AdmobAdIds. addChangeListener attaches both listeners and removeChangeListener detaches them,
 * so the two calls should be paired. removeChangeListener detaches only the listeners created by
 * the most recent addChangeListener call.
 */
package com.free.kbc.liveanswer.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.free.kbc.liveanswer.AdmobAdIds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class FBDatabaseHelper {

    private static final String TAG = FBDatabaseHelper.class.getSimpleName();
    private static final String Questions_TBL = "questions";
    private static final String VERSION_TBL = "app_version";
    private static final String ADS_IDS = "ads_ids";
    /**
     * This is the key of the single ads_ids child that is watched. Other children of ads_ids are
     * ignored.
     */
    private static final String AD_IDS_FIRST_ROW_ID = "-LLmW9rrMSZp8I3qcHSK";
    private final Context context;
    private ValueEventListener versionChangeListener;
    private ValueEventListener adIdsChangeListener;
    private DatabaseReference versionTbl;
    private DatabaseReference adsTbl;

    public FBDatabaseHelper(Context context) {
        this.context = context;
        versionTbl = FirebaseDatabase.getInstance().getReference(VERSION_TBL);
        adsTbl = FirebaseDatabase.getInstance().getReference(ADS_IDS);
    }

    public interface FbDatabaseChange {
        void onVersionChange(Integer version);

        void onAdsChange(AdmobAdIds adIds);
    }

    public void addChangeListener(@NonNull final FbDatabaseChange fbDatabaseChange) {
        versionChangeListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Firebase returns null when the node has no value, and that null is passed on to
                // the callback.
                Integer version = dataSnapshot.getValue(Integer.class);
                fbDatabaseChange.onVersionChange(version);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e(TAG, databaseError.getMessage());
            }
        };

        adIdsChangeListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // If the snapshot cannot be converted to AdmobAdIds, the error is printed and the
                // callback is skipped for that change.
                try {
                    AdmobAdIds adIds = dataSnapshot.getValue(AdmobAdIds.class);
                    fbDatabaseChange.onAdsChange(adIds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e(TAG, databaseError.getMessage());
            }
        };

        // Firebase calls each listener once with the current value after it is attached, and then
        // again on every change.
        versionTbl.addValueEventListener(versionChangeListener);
        adsTbl.child(AD_IDS_FIRST_ROW_ID).addValueEventListener(adIdsChangeListener);
    }

    public void removeChangeListener() {
        // The null checks let removeChangeListener be called safely before addChangeListener has
        // ever run.
        if (versionChangeListener != null) {
            versionTbl.removeEventListener(versionChangeListener);
        }

        if (adIdsChangeListener != null) {
            adsTbl.child(AD_IDS_FIRST_ROW_ID).removeEventListener(adIdsChangeListener);
        }
    }

}
