/*
 * Stores boolean flags in the private "mj_log" preferences through a lazily made shared instance.
 * The context passed on the first getInstance call is the one used.
 */
package com.mj.log;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用程序工具类：保存在SharedPreferences中的标记
 *
 */
public class AppUtils {
	private static final String SP_NAME = "mj_log";
	private static AppUtils instance;
	private SharedPreferences sp;

	public static synchronized AppUtils getInstance(Context context) {
		if (instance == null) {
			instance = new AppUtils(context);
		}
		return instance;
	}

	public AppUtils(Context context) {
		sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	public boolean getBooleanValueFromSp(String key) {
		// A key that was never written reads false.
		return sp.getBoolean(key, false);
	}

	public void commit(String key, boolean value) {
		// commit() writes to disk before returning; its success result is not checked.
		sp.edit().putBoolean(key, value).commit();
	}
}
