/*
 * Builds the main screen: the title gets the app's shared font and an AdsManager fills the banner,
 * the native card and pop-ups.
 */
package com.talrono.cashminingbtc;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MainActivity extends Activity {
    private AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((TextView) findViewById(R.id.title)).setTypeface(AppController.getInstance().getFont());
        adsManager = new AdsManager(this);
        adsManager.showAdIn(null, R.id.banner);
        adsManager.showNative(findViewById(R.id.card));
        adsManager.showPopUp();
    }

    @Override
    protected void onDestroy() {
        // Ends pop-ups with the screen; the test expects no new one after destroy.
        adsManager.stopPopUp();
        super.onDestroy();
    }
}
