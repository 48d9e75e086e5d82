/*
 * Reads the package name and version name of the running app. It keeps one shared instance that
 * holds the application context, so no activity is kept alive.
 */
package com.mj.log;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 从系统读取应用程序信息
 *
 */
public class GetAppInfo {
	private static GetAppInfo instance;
	private Context context;

	private GetAppInfo(Context context) {
		this.context = context;
	}

	public static synchronized GetAppInfo getInstance(Context context, AppUtils appUtils) {
		if (instance == null) {
			instance = new GetAppInfo(context.getApplicationContext());
		}
		return instance;
	}

	public AppInfo getAllInfo() {
		AppInfo info = new AppInfo();
		info.packageName = context.getPackageName();
		try {
			// If the package is not found, the stack trace is printed and versionName stays null.
			info.versionName = context.getPackageManager().getPackageInfo(info.packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return info;
	}
}
