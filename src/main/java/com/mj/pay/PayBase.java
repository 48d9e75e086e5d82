/*
 * Base for billing channels. Subclasses implement pay and the lifecycle hooks, and they report
 * through PayResult. PayResult reads the static MjPay.CURRENTPAYBEAN and iPayListener, so both
 * must be set before a result arrives. The constructor ignores its activity argument.
 */
package com.mj.pay;

import android.app.Activity;
import android.util.Log;

/**
 * 计费渠道基类
 *
 */
public abstract class PayBase {
	private static final String TAG = "PayBase";
	/**
	 * Static, so every channel shares it, and the most recent assignment receives all results.
	 */
	public static IPayListener iPayListener;

	public PayBase(Activity context) {
	}

	public abstract void pay(IPayListener iPayListener);

	public abstract void payOnResume();

	public abstract void payOnPause();

	public abstract void payOnDestroy();

	/**
	 * 把当前计费点的结果交给回调
	 * @param isSuccess 是否成功
	 * @param msg 结果信息
	 * @param channel 计费渠道
	 */
	public void PayResult(boolean isSuccess, String msg, String channel) {
		// For example, "360 payID 4: ok" is logged, and then the listener gets the current pay
		// point.
		Log.d(TAG, channel + " payID " + MjPay.CURRENTPAYBEAN.getPayID() + ": " + msg);
		if (isSuccess) {
			iPayListener.paySuccess(MjPay.CURRENTPAYBEAN);
		} else {
			iPayListener.payFail(MjPay.CURRENTPAYBEAN, msg);
		}
	}
}
