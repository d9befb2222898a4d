/*
 * Acts only on broadcasts whose reason extra is homekey, and then calls Data.SaveData.
 */
package com.hl.Util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hl.CommData.Data;

/**
 * 监听Home键：按下Home键时保存游戏数据
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// The constant comes first, so a missing extra simply fails the match.
		if ("homekey".equals(intent.getStringExtra("reason"))) {
			Data.SaveData();
		}
	}
}
