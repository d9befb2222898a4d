/*
 * Static helpers for timestamp strings from the default Calendar, an hour-minute-second formatter,
 * random numbers in a closed range, and rectangle overlap tests. ranNumInt uses the shared
 * GameData.ran, while ranNumByte makes a new Random on each call.
 */
package com.hl.Util;

import com.hl.CommData.GameData;

import java.util.Calendar;
import java.util.Random;

public class MathUtils {
	public static String getCurDate() {
		// Gives a 14-character string: an 8-digit date followed by a 6-digit time, both in the
		// default zone.
		return (getCurrentDate() + getCurrentTime());
	}

	public static final String getCurrentTime() {
		Calendar calendar = Calendar.getInstance();
		// HOUR runs 0 to 11 and AM_PM is 1 after noon, so adding 12 gives a 24-hour value: 3 PM
		// becomes 15.
		int hour = calendar.get(Calendar.HOUR);
		int min = calendar.get(Calendar.MINUTE);
		int sec = calendar.get(Calendar.SECOND);
		if (calendar.get(Calendar.AM_PM) == 1) {
			hour = hour + 12;
		}
		StringBuffer sb = new StringBuffer();
		sb.append(hour < 10 ? "0" : "").append(hour);
		sb.append(min < 10 ? "0" : "").append(min);
		sb.append(sec < 10 ? "0" : "").append(sec);
		return sb.toString();
	}

	public static final String getCurrentDate() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DATE);
		StringBuffer sb = new StringBuffer();
		sb.append(year);
		sb.append(month < 10 ? "0" : "").append(month);
		sb.append(day < 10 ? "0" : "").append(day);
		return sb.toString();
	}

	/**
	 * Splits a second count into zero-padded parts joined by full-width colons: 3725 gives
	 * 01：02：05. Hours are not capped, so 360000 gives 100：00：00.
	 */
	public static String getSMH(int second) {
		String smh = "";
		int h = second / 3600;
		if (h < 10) {
			smh += ("0" + h + "：");
		} else {
			smh += (h + "：");
		}

		int m = (second % 3600) / 60;
		if (m < 10) {
			smh += ("0" + m + "：");
		} else {
			smh += (m + "：");
		}
		int s = (second % 3600) % 60;
		if (s < 10) {
			smh += ("0" + s);
		} else {
			smh += s;
		}
		return smh;
	}

	public static byte ranNumByte(byte min, byte max) {
		Random random = new Random();
		// The remainder by the range size is made positive with abs and shifted by min, which
		// gives min to max inclusive. For 2 and 5, a remainder of -3 becomes 3 + 2 = 5.
		return (byte) (Math.abs(random.nextInt() % (max - min + 1)) + min);
	}

	public static int ranNumInt(int min, int max) {
		return Math.abs(GameData.ran.nextInt() % (max - min + 1)) + min;
	}

	public static int abs(int num1, int num2) {
		return Math.abs(num1 - num2);
	}

	public static double intToDouble(int num) {
		return num + 0.0;
	}

	public static boolean hitFourPoint(int left1, int top1, int right1,
			int bottom1, int left2, int top2, int right2, int bottom2) {
		// The comparisons are strict, so rectangles that only share an edge do not count as
		// hitting.
		if ((right1 > left2 && left1 < right2 && bottom1 > top2 && top1 < bottom2)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean hitPoint(int x1, int y1, int width1, int height1,
			int x2, int y2, int width2, int height2) {
		// Boxes are given by their centre and full size, and half sizes use integer division, so a
		// width of 5 spans 2 on each side.
		if (x1 + width1 / 2 > x2 - width2 / 2
				&& x1 - width1 / 2 < x2 + width2 / 2
				&& y1 + height1 / 2 > y2 - height2 / 2
				&& y1 - height1 / 2 < y2 + height2 / 2) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isColliding(int ax, int ay, int aw, int ah, int bx,
			int by, int bw, int bh) {
		// The <= comparisons make edges that only touch count as colliding.
		if ((ay <= by + bh) && (by <= ay + ah) && (ax <= bx + bw)
				&& (bx <= ax + aw)) {
			return (true);
		} else {
			return (false);
		}
	}

	public static boolean IsRectCrossing(int[] rect1, int[] rect2) {
		// Each array holds x at 0 and 2 and y at 1 and 3, with the smaller value first; touching
		// edges count.
		return (((rect1[0] <= rect2[2]) && (rect1[2] >= rect2[0])) && ((rect1[1] <= rect2[3]) && (rect1[3] >= rect2[1])));
	}
}
