package com.lanveza.wallpaperhd;

import android.app.Application;
import android.preference.PreferenceManager;

/**
 * Loads the shipped defaults of "treaty" when the app starts; values already stored stay.
 */
public class defaults extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceManager.setDefaultValues(this, "treaty", 0, R.xml.treaty, false);
    }
}
