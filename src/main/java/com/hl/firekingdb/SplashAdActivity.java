/*
 * An activity that finishes inside onCreate, so starting it returns at once without showing
 * anything.
 */
package com.hl.firekingdb;

import android.app.Activity;
import android.os.Bundle;

/**
 * 开屏广告：没有广告服务时直接结束，回到游戏
 */
public class SplashAdActivity extends Activity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.finish();
    }
}
