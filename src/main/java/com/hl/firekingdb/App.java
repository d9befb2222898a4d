/*
 * Starts the ad SDK once per process with the app key and secret, then turns its logging off.
 */
package com.hl.firekingdb;

import android.app.Application;

import com.db.android.api.AdSystem;

public class App extends Application {
    public void onCreate() {
        super.onCreate();
        System.out.println("app oncreate start");
        AdSystem.getInstance(this).init("YOUR_AD_APP_KEY", "YOUR_AD_APP_SECRET");
        AdSystem.setLogState(false);
        System.out.println("app oncreate end");
    }
}
