/*
 * Drives MainActivity and AdsManager under Robolectric against the in-memory database stub. Each
 * test writes POPUP and NATIVE show values under ADS, then checks the banner's children, the
 * card's visibility and the number of pop-ups, counted as InterstitialAd log lines.
 */
package com.talrono.cashminingbtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final DatabaseReference ads = FirebaseDatabase.getInstance().getReference().child("ADS");

    private void assertPopUps(int count) {
        // The stub posts each load to the main looper, so the looper is idled before the
        // cumulative log lines are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(count, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        ads.setValue(Map.of("POPUP", Map.of("show", 1), "NATIVE", Map.of("show", true)));
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(((FrameLayout) activity.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
        assertPopUps(1);
        assertEquals(View.GONE, activity.findViewById(R.id.card).getVisibility());
        assertEquals(AppController.getInstance().getFont(), ((TextView) activity.findViewById(R.id.title)).getTypeface());

        controller.destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.card).getVisibility());
        // Still one in total: a new activity shows no extra pop-up for the same show value of 1.
        assertPopUps(1);
        // Raising the value while the activity lives brings exactly one more pop-up.
        ads.child("POPUP").child("show").setValue(2);
        assertPopUps(2);
        controller.destroy();
        // After destroy, a new value must add none.
        ads.child("POPUP").child("show").setValue(3);
        assertPopUps(2);
    }

    @Test
    public void bannerInAGivenViewAndNativeCardOff() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View view = activity.getLayoutInflater().inflate(R.layout.activity_main, null);
        AdsManager adsManager = new AdsManager(activity);
        adsManager.showAdIn(view, R.id.banner);
        // Repeated on purpose: the banner must still hold a single child.
        adsManager.showAdIn(view, R.id.banner);
        assertEquals(1, ((FrameLayout) view.findViewById(R.id.banner)).getChildCount());

        // Written after the manager exists; a false NATIVE show must leave the card hidden.
        ads.setValue(Map.of("POPUP", Map.of("show", 0), "NATIVE", Map.of("show", false)));
        adsManager.showNative(view.findViewById(R.id.card));
        assertEquals(View.GONE, view.findViewById(R.id.card).getVisibility());
    }
}
