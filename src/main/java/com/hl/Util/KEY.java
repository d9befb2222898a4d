/*
 * Translates raw key codes from the device into the game's own small key numbers. Each device key
 * is described by an array of byte codes. keyTransform walks an if-else chain, asks keyButton
 * whether the incoming code is in each array, and returns the game number of the first match.
 * Codes that match no array come back unchanged.
 */
package com.hl.Util;

public class KEY {
	/**
	 * Game-side key numbers returned by keyTransform: digits keep their own value 0 to 9,
	 * navigation keys take 10 to 16, and function keys take 51 to 54.
	 */
	public static final byte MY_KEY_0 = 0;
	public static final byte MY_KEY_1 = 1;
	public static final byte MY_KEY_2 = 2;
	public static final byte MY_KEY_3 = 3;
	public static final byte MY_KEY_4 = 4;
	public static final byte MY_KEY_5 = 5;
	public static final byte MY_KEY_6 = 6;
	public static final byte MY_KEY_7 = 7;
	public static final byte MY_KEY_8 = 8;
	public static final byte MY_KEY_9 = 9;

	public static final byte MY_KEY_ENTER = 10;
	public static final byte MY_KEY_BACK = 11;
	public static final byte MY_KEY_MENU = 12;
	public static final byte MY_KEY_UP = 13;
	public static final byte MY_KEY_DOWN = 14;
	public static final byte MY_KEY_LEFT = 15;
	public static final byte MY_KEY_RIGHT = 16;

	public static final byte MY_KEY_F1 = 51;
	public static final byte MY_KEY_F2 = 52;
	public static final byte MY_KEY_F3 = 53;
	public static final byte MY_KEY_F4 = 54;

	/**
	 * keyTransform never returns these two values, because it maps the page arrays to MY_KEY_UP
	 * and MY_KEY_DOWN instead.
	 */
	public static final byte MY_KEY_PAGE_UP = 81;
	public static final byte MY_KEY_PAGE_DOWN = 21;

	/**
	 * Device codes for the digit keys; keyTransform maps each array to the MY_KEY digit of the
	 * same number.
	 */
	public static final byte[] KEY_0 = { 48 };
	public static final byte[] KEY_1 = { 49 };
	public static final byte[] KEY_2 = { 50 };
	public static final byte[] KEY_3 = { 51 };
	public static final byte[] KEY_4 = { 52 };
	public static final byte[] KEY_5 = { 53 };
	public static final byte[] KEY_6 = { 54 };
	public static final byte[] KEY_7 = { 55 };
	public static final byte[] KEY_8 = { 56 };
	public static final byte[] KEY_9 = { 57 };

	public static final byte[] KEY_ENTER = { 23, 66, 28 };
	public static final byte[] KEY_BACK = { 23, 66, 28 };
	public static final byte[] KEY_MENU = { 23, 66, 28 };
	public static final byte[] KEY_UP = { 19, 103 };
	public static final byte[] KEY_DOWN = { 20, 108 };
	public static final byte[] KEY_LEFT = { 21, 105 };
	public static final byte[] KEY_RIGHT = { 22, 106 };

	/**
	 * Negative entries still match int key codes above 127, because keyButton compares only the
	 * low byte: 241 becomes -15 and matches KEY_F1.
	 */
	public static final byte[] KEY_F1 = { -15 };
	public static final byte[] KEY_F2 = { -13 };
	public static final byte[] KEY_F3 = { -14 };
	public static final byte[] KEY_F4 = { -16 };

	public static final byte[] KEY_PAGE_UP = { -20 };
	public static final byte[] KEY_PAGE_DOWN = { -21 };

	// Checks whether the key code (compared as a byte) is one of the codes in the array
	public static boolean keyButton(int key, byte[] key_array) {
		// The key is cast to byte, so only its low 8 bits count; 304 and 48 both match KEY_0.
		for (byte i = 0; i < key_array.length; i++) {
			if ((byte) key == key_array[i]) {
				return true;
			}
		}
		return false;
	}

	// Maps a device key code to the game's own key code; unknown codes are returned unchanged
	public static int keyTransform(int key) {
		// The first array holding the code decides the result, so a code found in several arrays
		// maps to the earliest one. For example, 23 is in KEY_ENTER, KEY_BACK and KEY_MENU, and it
		// becomes MY_KEY_ENTER.
		if (keyButton(key, KEY_ENTER))
			key = MY_KEY_ENTER;
		else if (keyButton(key, KEY_BACK))
			key = MY_KEY_BACK;
		else if (keyButton(key, KEY_MENU))
			key = MY_KEY_MENU;
		else if (keyButton(key, KEY_UP))
			key = MY_KEY_UP;
		else if (keyButton(key, KEY_DOWN))
			key = MY_KEY_DOWN;
		else if (keyButton(key, KEY_LEFT))
			key = MY_KEY_LEFT;
		else if (keyButton(key, KEY_RIGHT))
			key = MY_KEY_RIGHT;
		else if (keyButton(key, KEY_F1))
			key = MY_KEY_F1;
		else if (keyButton(key, KEY_F2))
			key = MY_KEY_F2;
		else if (keyButton(key, KEY_F3))
			key = MY_KEY_F3;
		else if (keyButton(key, KEY_F4))
			key = MY_KEY_F4;
		else if (keyButton(key, KEY_PAGE_UP))
			key = MY_KEY_UP;
		else if (keyButton(key, KEY_PAGE_DOWN))
			key = MY_KEY_DOWN;

		else if (keyButton(key, KEY_0))
			key = MY_KEY_0;
		else if (keyButton(key, KEY_1))
			key = MY_KEY_1;
		else if (keyButton(key, KEY_2))
			key = MY_KEY_2;
		else if (keyButton(key, KEY_3))
			key = MY_KEY_3;
		else if (keyButton(key, KEY_4))
			key = MY_KEY_4;
		else if (keyButton(key, KEY_5))
			key = MY_KEY_5;
		else if (keyButton(key, KEY_6))
			key = MY_KEY_6;
		else if (keyButton(key, KEY_7))
			key = MY_KEY_7;
		else if (keyButton(key, KEY_8))
			key = MY_KEY_8;
		else if (keyButton(key, KEY_9))
			key = MY_KEY_9;
		return key;
	}

}
