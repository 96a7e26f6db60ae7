/*
 * Keeps a static reference to the running application and loads the "flat.ttf" asset typeface once
 * at startup for getFont. It also opens the "db" preferences and an editor into fields.
 */
package com.talrono.cashminingbtc;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;

public class AppController extends Application {

    private static AppController mInstance;
    private Typeface typeface;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only in onCreate, so getInstance returns null before the application is created.
        mInstance = this;
        typeface = Typeface.createFromAsset(getResources().getAssets(),
                "flat.ttf");
        sharedPreferences = mInstance.getSharedPreferences("db", MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public Typeface getFont() {
        return typeface;
    }
}
