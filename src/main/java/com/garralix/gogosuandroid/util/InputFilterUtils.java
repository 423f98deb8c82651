/*
 * Limits a text field to a non-negative number no larger than the constructor's value, with at
 * most one decimal point and one digit after it.
 */
package com.garralix.gogosuandroid.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

public class InputFilterUtils implements InputFilter {
	private int MAX_VALUE;
	private int MIN_VALUE;
	private static final String POINTER = ".";
	private static final String ZERO_ZERO = "00";
	private static final String REGEX = "([0-9]|\\.)*";
	private static final int POINTER_LENGTH = 1;

	// 用构造函数来接收最大值
	public InputFilterUtils(int MAX_VALUE) {
		this.MAX_VALUE = MAX_VALUE;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String sourceText = source.toString();
		String destText = dest.toString();
		/**
		 * 验证非空
		 */
		if (TextUtils.isEmpty(sourceText)) {
			// An empty source is a deletion, and it is let through without any checks.
			return "";
		}
		/**
		 * 验证小数位精度
		 */
		// 拼出输入后的完整文本
		String newText = destText.substring(0, dstart) +
				sourceText.substring(start, end) +
				destText.substring(dend, dest.length());
		Log.v("temp", "-" + newText);
		// 判断非数字和小数点
		if (!newText.matches(REGEX)) {
			Log.d("TAG", "!纯数字加小数点");
			return dest.subSequence(dstart, dend);
		}
		// 验证小数点的位置和个数
		if (newText.contains(POINTER)) {
			if (newText.startsWith(POINTER)) {
				Log.d("TAG", "第一位就是小数点");
				return dest.subSequence(dstart, dend);
			} else if (newText.indexOf(POINTER) != newText.lastIndexOf(POINTER)) {
				Log.d("TAG", "不止一个小数点");
				return dest.subSequence(dstart, dend);
			}
		}
		// 验证输入金额的大小
		double sumText = Double.parseDouble(newText);
		// Parsing cannot fail here, since newText holds only digits and at most one point that is
		// not first; "12." parses as 12.0. With a maximum of 100, "101" is rejected.
		if (sumText > MAX_VALUE) {
			Log.d("TAG", "超出最大值");
			return dest.subSequence(dstart, dend);
		} else if (newText.contains(POINTER)) {
			// 判断小数点后的数字的长度
			if (!newText.endsWith(POINTER)
					&& newText.split("\\" + POINTER)[1].length() > POINTER_LENGTH) {
				// For example, dest "12.3" plus a typed "4" gives "12.34", whose fraction "34" is
				// longer than POINTER_LENGTH, so the keystroke is dropped.
				Log.d("TAG", "保证小数点后只能输入两位");
				return dest.subSequence(dstart, dend);
			}
		} else {
			if (newText.startsWith(POINTER) || newText.startsWith(ZERO_ZERO)) {
				// A leading "00" is refused, so typing a second "0" after "0" is dropped, while
				// "05" passes.
				Log.d("TAG", "首位只能有一个0");
				return dest.subSequence(dstart, dend);
			}
		}

		Log.d("TAG", "正常情况");
		return source;
	}

}
