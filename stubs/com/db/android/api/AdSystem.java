package com.db.android.api;

import android.content.Context;

/**
 * Stand-in for the ad service's SDK, which can't be had here. It keeps what the app gives it
 * (context, app key and secret, log switch) and shows no ad.
 */
public class AdSystem {
    private static AdSystem instance;
    private static boolean logState;
    private final Context context;
    private String appKey;
    private String appSecret;

    private AdSystem(Context context) {
        this.context = context;
    }

    public static synchronized AdSystem getInstance(Context context) {
        if (instance == null) {
            instance = new AdSystem(context.getApplicationContext());
        }
        return instance;
    }

    public void init(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public static void setLogState(boolean state) {
        logState = state;
    }
}
