/*
 * Keeps one singleton of looping background-music players, with one MediaPlayer per asset under
 * music/, indexed by the MEDIA_ID constants. initMedia must run before the other methods, because
 * they index mediaP directly. play, pause, stop, isPlaying and getCurPosition first check
 * Data.isSound; pauseAll, stopAll and the release and reset methods do not.
 */
package com.hl.Util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.hl.CommData.Data;

public class MediaUtil {
	private MediaPlayer[] mediaP;
	private String[] url;
	private static MediaUtil media;
	AssetFileDescriptor[] fileDescriptor;
	public int[] sid;

	// Media ID
	public static final int MEDIA_ID_BACK0 = 0;
	public static final int MEDIA_ID_ReadyGo = 1;

	public static MediaUtil getDis() {
		if (media == null) {
			media = new MediaUtil();
		}
		return media;
	}

	public void initMedia() {
		// The order of these names must match the MEDIA_ID constants, which are the indexes into
		// mediaP.
		url = new String[] { "music_menuBack.mp3", "music_readygo.mp3", };
		int length = url.length;
		for (int i = 0; i < length; i++) {
			url[i] = "music/" + url[i];
		}
		try {
			mediaP = new MediaPlayer[length];
			fileDescriptor = new AssetFileDescriptor[length];
			for (int i = 0; i < length; i++) {
				mediaP[i] = new MediaPlayer();
				fileDescriptor[i] = Data.context.getAssets().openFd(url[i]);
				mediaP[i].setDataSource(fileDescriptor[i].getFileDescriptor(),
						fileDescriptor[i].getStartOffset(),
						fileDescriptor[i].getLength());
				mediaP[i].prepare();
				mediaP[i].setLooping(true);
			}
		} catch (Exception e) {
			// If one asset fails, the loop ends here and the later slots of mediaP stay null.
			TOOL.OutPut("media error info is " + e.getMessage());
		}
	}

	public void play(int id, boolean loop, int startLength, int _musicLength) {
		if (Data.isSound == 1) {
			// pauseAll also pauses this id, so the isPlaying test below is then false and start
			// runs.
			pauseAll();
			if (!mediaP[id].isPlaying()) {
				mediaP[id].start();
				// Starts first, then seeks back to startLength if the position has reached
				// _musicLength.
				if (mediaP[id].getCurrentPosition() >= _musicLength)
					mediaP[id].seekTo(startLength);
				mediaP[id].setLooping(loop);
			}
		}
	}

	public void pause(int id) {
		if (Data.isSound == 1) {
			mediaP[id].pause();
		}
	}

	public void pauseAll() {
		for (int i = 0; i < url.length; i++) {
			if (mediaP[i] != null && mediaP[i].isPlaying()) {
				mediaP[i].pause();
			}
		}
	}

	public void stop(int id) {
		if (Data.isSound == 1) {
			mediaP[id].stop();
			prepare(id);
		}
	}

	public void stopAll() {
		for (int i = 0; i < url.length; i++) {
			if (mediaP[i] != null && mediaP[i].isPlaying()) {
				mediaP[i].stop();
				prepare(i);
			}
		}
	}

	// A stopped player must be prepared again before start.
	private void prepare(int id) {
		try {
			mediaP[id].prepare();
		} catch (Exception e) {
			TOOL.OutPut("media error info is " + e.getMessage());
		}
	}

	public boolean isPlaying(int id) {
		// With sound off, this reports true without touching the player.
		return (Data.isSound == 1) ? mediaP[id].isPlaying() : true;
	}

	public int getCurPosition(int id) {
		return (Data.isSound == 1) ? mediaP[id].getCurrentPosition() : 0;
	}

	public void release(int id) {
		mediaP[id].release();
	}

	public void releaseAll() {
		for (int i = 0; i < url.length; i++) {
			mediaP[i].release();
			// pauseAll and stopAll skip null slots, so they still run after releaseAll.
			mediaP[i] = null;
		}
	}

	public void reset(int id) {
		mediaP[id].reset();
	}

	public void resetAll() {
		for (int i = 0; i < url.length; i++) {
			mediaP[i].reset();
		}
	}
}
