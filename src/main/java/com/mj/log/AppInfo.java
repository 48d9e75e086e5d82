package com.mj.log;

/**
 * 应用程序信息：上报时携带
 *
 */
public class AppInfo {
	/** 包名 */
	public String packageName;
	/** 版本名 */
	public String versionName;
}
