/*
 * Shows banner, interstitial and native express ads, gated by values under the "ADS" node of
 * Firebase Realtime Database. A counter at POPUP/show is compared with the last value saved in the
 * "ads_db" preferences. showPopUp shows an interstitial each time the remote counter differs from
 * the saved one, then saves it. showNative reveals the native card only once the two match.
 * showPopUp must run before stopPopUp, which removes the listener it stored.
 */
package com.talrono.cashminingbtc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class AdsManager {
    private Activity activity;
    private DatabaseReference databaseReference;
    private SharedPreferences sharedPreferences;
    private ValueEventListener popupListener;

    public AdsManager(Activity activity) {
        this.activity = activity;
        sharedPreferences = activity.getSharedPreferences("ads_db", Context.MODE_PRIVATE);
        databaseReference = FirebaseDatabase.getInstance().getReference().child("ADS");
    }

    /**
     * A new banner is built on every call. With a null view the frame is found in the activity,
     * otherwise inside the given view. Clearing the frame first keeps a single banner after
     * repeated calls.
     */
    public void showAdIn(View view, int frame_id) {
        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(activity.getResources().getString(R.string.banner));
        if (view == null) {
            ((FrameLayout) activity.findViewById(frame_id)).removeAllViews();
            ((FrameLayout) activity.findViewById(frame_id)).addView(mAdView);
        } else {
            ((FrameLayout) view.findViewById(frame_id)).removeAllViews();
            ((FrameLayout) view.findViewById(frame_id)).addView(mAdView);
        }

        mAdView.loadAd(new AdRequest.Builder().build());
    }

    public void showPopUp() {
        // A persistent listener, so every later change to "ADS" runs this again until stopPopUp.
        databaseReference.addValueEventListener(popupListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The saved value defaults to 0, so a remote counter of 0 shows nothing on a fresh
                // install.
                final int num = dataSnapshot.child("POPUP").child("show").getValue(Integer.class);
                final InterstitialAd interstitial = new InterstitialAd(activity);
                // Example: saved 3, remote 4, so an interstitial loads and 4 is saved. A later
                // change elsewhere under ADS that leaves show at 4 shows nothing.
                if (num != getPopupNum()) {
                    interstitial.setAdUnitId(activity.getResources().getString(R.string.popup));
                    interstitial.loadAd(new AdRequest.Builder().build());
                    interstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // Showing waits for the load callback, because the ad cannot display
                            // before its content arrives.
                            if (interstitial.isLoaded()) {
                                interstitial.show();
                            }
                        }
                    });
                    // The counter is saved as soon as loading is requested, not after the ad is
                    // shown, so a failed load still marks that number as handled.
                    setPopupNum(num);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    public void stopPopUp() {
        databaseReference.removeEventListener(popupListener);
    }

    public void showNative(final CardView cardView) {
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                int num = dataSnapshot.child("POPUP").child("show").getValue(Integer.class);
                // Native ads appear only after the current popup counter has been recorded, and
                // only if NATIVE/show is true.
                if (num == getPopupNum()) {
                    if (dataSnapshot.child("NATIVE").child("show").getValue(Boolean.class)) {
                        cardView.setVisibility(View.VISIBLE);
                        // The ad view is looked up in the activity, not inside cardView.
                        NativeExpressAdView adView = activity.findViewById(R.id.native_ad);
                        adView.loadAd(new AdRequest.Builder().build());
                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * apply() writes to disk in the background, but the in-memory value changes at once, so
     * getPopupNum sees it immediately.
     */
    private void setPopupNum(int popupNum) {
        sharedPreferences.edit().putInt("popupNum", popupNum).apply();
    }

    private int getPopupNum() {
        return sharedPreferences.getInt("popupNum", 0);
    }
}
