/*
 * Singleton wrapper around one SoundPool for short effects, loaded from music/ assets in initSound
 * and addressed by the SOUND_ID constants. play records the stream it starts for each sound, and
 * pause stops that stream; both do nothing unless Data.isSound is 1.
 */
package com.hl.Util;

import android.media.AudioManager;
import android.media.SoundPool;

import com.hl.CommData.Data;

public class SoundUtil {
	public SoundPool sp;
	public int[] sid;
	private int[] streamId;
	private String[] url;
	private static SoundUtil sound;

	public static final int SOUND_ID_CLICK = 0;
	public static final int SOUND_ID_COIN = 1;
	public static final int SOUND_ID_GUN0 = 2;
	public static final int SOUND_ID_GUN1 = 3;
	public static final int SOUND_ID_GUN2 = 4;
	public static final int SOUND_ID_GUN3 = 5;
	public static final int SOUND_ID_GUN4 = 6;
	public static final int SOUND_ID_JumpMan = 7;
	public static final int SOUND_ID_JumpGril = 8;
	public static final int SOUND_ID_LVUP = 9;
	public static final int SOUND_ID_ALERT = 10;
	public static final int SOUND_ID_BossIn = 11;
	public static final int SOUND_ID_WIN = 12;
	public static final int SOUND_ID_LOSE = 13;
	public static final int SOUND_ID_HurtBoy = 14;
	public static final int SOUND_ID_HurtGirl = 15;
	public static final int SOUND_ID_Rush =16;

	public void initSound() {
		// These names must stay in the same order as the SOUND_ID constants, which are the indexes
		// into sid and streamId.
		url = new String[] { "sound_click.mp3", "sound_coin.wav",
				"sound_gun0.mp3", "sound_gun1.ogg", "sound_gun2.mp3",
				"sound_gun3.mp3", "sound_gun4.ogg", "sound_jump_boy.mp3",
				"sound_jump_girl.mp3", "sound_lvup.mp3", "sound_alert.mp3",
				"sound_bossIn.ogg", "sound_win.ogg", "sound_over.ogg",
				"sound_hurtboy.mp3", "sound_hurtgirl.mp3" ,"music_rush.mp3"};
		int length = url.length;
		for (int i = 0; i < length; i++) {
			url[i] = "music/" + url[i];
		}
		try {
			// At most 20 streams play at once.
			sp = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
			sid = new int[length];
			streamId = new int[length];
			for (int i = 0; i < length; i++) {
				// SoundPool.load returns before decoding ends, so a sound played right after
				// initSound may not be ready.
				sid[i] = sp.load(Data.context.getAssets().openFd(url[i]), 1);
			}
		} catch (Exception e) {
			System.out.println("sound error info is " + e.getMessage());
		}
	}

	public static SoundUtil getDis() {
		if (sound == null) {
			sound = new SoundUtil();
		}
		return sound;
	}

	public void play(int id, int priority, int loop, int rate) {
		if (Data.isSound == 1) {
			// Plays at full left and right volume. Only the latest stream for each id is kept, so
			// pause stops just that one. loop is SoundPool's repeat count, where -1 repeats
			// forever, and rate is the playback speed, where 1 is normal.
			streamId[id] = sp.play(sid[id], 1, 1, priority, loop, rate);
		}
	}

	public void pause(int id) {
		if (Data.isSound == 1) {
			sp.stop(streamId[id]);
		}
	}

	public void release() {
		sp.release();
	}
}
