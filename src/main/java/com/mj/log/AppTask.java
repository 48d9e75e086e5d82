/*
 * Reports this app to the address in report_url from a background thread. It adds type, package
 * and version as query parameters, then sends a GET with 5-second timeouts. The answer is only
 * logged, and an IOException is logged and dropped.
 */
package com.mj.log;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import org.xwgame.zpk0.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 上报任务：把应用程序信息按类型（3：首次安装）上报到上报地址，失败只记日志
 *
 */
public class AppTask extends AsyncTask<String, Void, Void> {
	private static final String TAG = "AppTask";
	private Context context;
	private int type;

	public AppTask(Context context, int type) {
		this.context = context;
		this.type = type;
	}

	@Override
	protected Void doInBackground(String... params) {
		AppInfo info = GetAppInfo.getInstance(context, AppUtils.getInstance(context)).getAllInfo();
		String url = Uri.parse(context.getString(R.string.report_url)).buildUpon()
				.appendQueryParameter("type", String.valueOf(type))
				.appendQueryParameter("package", info.packageName)
				.appendQueryParameter("version", info.versionName).build().toString();
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			// getResponseCode sends the request and waits for the reply; the body is never read.
			Log.d(TAG, "report " + url + " -> " + conn.getResponseCode());
			conn.disconnect();
		} catch (IOException e) {
			Log.e(TAG, "report failed: " + url + " " + e);
		}
		return null;
	}
}
