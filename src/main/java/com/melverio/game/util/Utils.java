/*
 * Static helpers for MD5 hex digests, localized hour, minute and second text for durations,
 * reading numbers from boxed values, a large-screen check and an in-place array shuffle. getTime
 * and getShortTime split milliseconds into units and hand them to showTime, which drops zero
 * units; both write the static _timeString.
 */
package com.melverio.game.util;

import android.content.Context;
import android.text.format.Time;
import android.view.Display;
import android.view.WindowManager;

import com.melverio.game.global.GlobalSession;
import com.dornelio.R;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Random;

public class Utils {

	/**
	 * Hashes the UTF-8 bytes of s, or an empty array if that encoding is unavailable.
	 */
	public static final String md5(final String s) {
		byte[] str = null;
		try {
			str = s.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			str = new byte[0];
		}
		return md5(str);
	}

	/**
	 * Returns 32 lowercase hex characters for the 16-byte digest, or null if the digest cannot be
	 * computed.
	 */
	public static final String md5(byte[] source) {
		// 用来将字节转换成 16 进制表示的字符
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		String s = null;
		try {
			// 获得摘要算法的 MessageDigest 对象
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			// 使用指定的字节更新摘要
			mdTemp.update(source);
			// 获得摘要
			byte[] md = mdTemp.digest();
			// 把摘要转换成十六进制的字符串形式
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// The byte is sign-extended to int, so the shifted value is masked to keep bits 4
				// to 7; byte 0xA3 writes "a" and then "3".
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			s = new String(str);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Created on first use and reused by every formatTime call.
	 */
	private static Time _time;

	public static String formatTime(long timeStamp, String format) {
		if (_time == null) {
			_time = new Time();
		}
		_time.set(timeStamp);
		return _time.format(format);
	}

	public static int parseInt(Object obj) {
		int value = 0;

		if (obj instanceof Integer) {
			value = (Integer) obj;
		} else if (obj instanceof Double) {
			value = ((Double) obj).intValue();
		} else {
			value = (Integer) obj;
		}
		return value;
	}

	public static long parseLong(Object obj) {
		long value = 0;

		if (obj instanceof Integer) {
			value = ((Integer) obj).intValue();
		} else if (obj instanceof Double) {
			value = ((Double) obj).longValue();
		} else {
			value = (Long) obj;
		}
		return value;
	}

	/**
	 * True when the shorter display side is more than 700 pixels.
	 */
	public static boolean isLargeScreen(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int w = display.getWidth();
		int h = display.getHeight();
		int small_screen = Math.min(w, h);
		return small_screen > 700;
	}

	private static String _timeString;

	public static String getTime(long millisecond) {
		long _hour = 0;
		long _minute = 0;
		long _second = 0;
		long[] _t = new long[] { _hour, _minute, _second, };
		String space = " ";
		Context context = GlobalSession.getApplicationContext();
		String[] _c = new String[] {

		context.getString(R.string.unit_hour, space),
				context.getString(R.string.unit_minute, space),
				context.getString(R.string.unit_second, space),

		};
		// Sub-second remainders are dropped. For example, 3723500 ms becomes 3723 s, which splits
		// into 1 hour, 2 minutes and 3 seconds.
		long _s = millisecond / 1000;

		if (_s < 1) {
			_timeString = context.getString(R.string.unit_zero_second);
			return _timeString;
		}

		_t[2] = _s % 60;
		long _m = _s / 60;
		_t[1] = _m % 60;
		long _h = _m / 60;
		_t[0] = _h;
		_timeString = showTime(_t, _c);

		return _timeString;
	}

	public static String getShortTime(long millisecond) {
		long _hour = 0;
		long _minute = 0;
		long _second = 0;
		long[] _t_1 = new long[] { _hour, _minute, };
		long[] _t_2 = new long[] { _hour, _minute, _second, };
		String space = " ";
		Context context = GlobalSession.getApplicationContext();
		String[] _c = new String[] {

		context.getString(R.string.unit_hour, space),
				context.getString(R.string.unit_minute, space),
				context.getString(R.string.unit_second, space),

		};
		long _s = millisecond / 1000;

		if (_s < 1) {
			_timeString = context.getString(R.string.unit_zero_second);
			return _timeString;
		}

		// over an hour: show hours and minutes only
		if (_s > 60 * 60) {
			long _m = _s / 60;
			_t_1[1] = _m % 60;
			long _h = _m / 60;
			_t_1[0] = _h;
			_timeString = showTime(_t_1, _c);

			return _timeString;
		}

		_t_2[2] = _s % 60;
		long _m = _s / 60;
		_t_2[1] = _m % 60;
		long _h = _m / 60;
		_t_2[0] = _h;
		_timeString = showTime(_t_2, _c);

		return _timeString;

	}

	/**
	 * Appends each nonzero unit with the label at the same index; if all units are zero, the
	 * result is an empty string.
	 */
	private static String showTime(long[] data, String[] separator) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < data.length; i++) {
			if (data[i] < 1) {
				continue;
			}

			sb.append(data[i]);
			sb.append(separator[i]);
		}
		return sb.toString();
	}

	/**
	 * Swaps each position, in place, with a random position anywhere in the array.
	 */
	public static void shuffle(Random random, int arr[]) {
		for (int i = 0; i < arr.length; i++) {
			int ii = random.nextInt(arr.length);

			int t = arr[i];
			arr[i] = arr[ii];
			arr[ii] = t;
		}
	}

}
