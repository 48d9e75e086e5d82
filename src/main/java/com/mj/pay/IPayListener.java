/*
 * Receives the pay point whose billing has ended: paySuccess on success, or payFail with a
 * message.
 */
package com.mj.pay;

/**
 * 计费结果回调
 *
 */
public interface IPayListener {
	void paySuccess(PayBean payBean);

	void payFail(PayBean payBean, String msg);
}
