/*
 * Runs the Qihoo game-center payment flow for the item held in MjPay.CURRENTPAYBEAN. pay logs an
 * analytics charge request, keeps the listener in a static field and calls doSdkPay. doSdkPay
 * checks the user and token state kept on GameActivity, builds a QihooPayInfo, packs it into an
 * Intent for ContainerActivity and launches it through Matrix. The SDK answers through
 * mPayCallback, which turns the JSON error_code into PayResult calls and updates GameActivity's
 * token-validity flags for the next doSdkPay. The lifecycle overrides do nothing.
 */
package com.mj.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.mj.game.GameActivity;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.demosp.payment.QihooPayInfo;
import com.qihoo.gamecenter.sdk.demosp.utils.QihooUserInfo;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

import org.json.JSONException;
import org.json.JSONObject;
import org.xwgame.zpk0.R;

/**
 * 360计费SDK
 *
 */
public class PayDx extends PayBase {

    private Activity context;
    /**
     * Replaced on each pay call and only handed to the analytics event.
     */
    public  String  orderID;
    public PayDx(Activity gContext) {
        super(gContext);
        this.context = gContext;
    }

    @Override
    public  void pay(IPayListener iPayListener) {
       
        // The millisecond clock, as text, serves as the order ID.
        orderID = "" + System.currentTimeMillis();
        // payPrice must be decimal integer text. "600" gives 600, while a non-numeric value throws
        // NumberFormatException before anything reaches the SDK.
        int price = Integer.parseInt(MjPay.CURRENTPAYBEAN.payPrice);
        // Records the charge request in TalkingData analytics before the SDK is invoked. It sends
        // the item name, the parsed price in CNY and "dx" as the payment type.
        TDGAVirtualCurrency.onChargeRequest(orderID, MjPay.CURRENTPAYBEAN.payName, price, "CNY", 1, "dx");
        // Stored before the SDK launches, because the result arrives later through mPayCallback.
        PayDx.iPayListener =iPayListener;
        Log.e("","------------------mQihooUserInfo"+ GameActivity.mQihooUserInfo);
        // 1025: 支付功能码
        doSdkPay(GameActivity.mQihooUserInfo, true, 1025);
    }

    public void doSdkPay(QihooUserInfo usrinfo, boolean isLandScape, int functionCode) {

        // With no logged-in user, this starts a login and fails the current purchase at once; the
        // user must buy again after logging in.
        if (null == usrinfo) {
            GameActivity.doSdkLogin(true);
            PayResult(false, "Error", "dx");
        } else {
            // mPayCallback clears these flags on the two token error codes. After such an error,
            // the next purchase stops here with a toast instead of opening the SDK.
            if (!GameActivity.isAccessTokenValid) {
                // access_token失效，提示用户
                Toast.makeText(context, R.string.access_token_invalid, Toast.LENGTH_SHORT).show();
                PayResult(false, "Error", "dx");
            } else if (!GameActivity.isQTValid) {
                // QT校验失败，提示用户
                Toast.makeText(context, R.string.qt_invalid, Toast.LENGTH_SHORT).show();
                PayResult(false, "Error", "dx");
            } else {
                // Both helpers read MjPay.CURRENTPAYBEAN, so it must already hold the item.
                QihooPayInfo payInfo = getQihooPayInfo(functionCode);
                Intent intent = getPayIntent(true, payInfo, functionCode);

                /**
                 * 传递Intent对象，调用上层接口启动SDK，并设置回调
                 */
                Matrix.invokeActivity(context, intent, mPayCallback);
            }
        }
    }

    protected IDispatcherCallback mPayCallback = new IDispatcherCallback() {

        @Override
        public void onFinished(String data) {
            Log.d("", "-------------mPayCallback, data is " + data);

            // A null or empty result is ignored: there is no PayResult call and no toast.
            if (!TextUtils.isEmpty(data)) {
                boolean isCallbackParseOk = false;
                try {
                    JSONObject jsonRes = new JSONObject(data);


                    // optInt yields 0 when error_code is absent, so such a response takes the
                    // success branch.
                    int errorCode = jsonRes.optInt("error_code");
                    Log.d("", "-------------mPayCallback errorCode" + errorCode);
                    // Set before the switch, so any response that parsed as JSON skips the
                    // format-error toast below.
                    isCallbackParseOk = true;
                    switch (errorCode) {
                        // Success also sets both validity flags back to true, so purchases can
                        // reach the SDK again after an earlier token error.
                        case 0:
                            PayResult(true, "Success", "dx");
                            GameActivity.isAccessTokenValid = true;
                            GameActivity.isQTValid = true;
                            break;

                        // These codes leave the tokens marked valid. The toast shows the failure
                        // text, then the code, then the SDK's error_msg, for example the text
                        // followed by "-1" and the message.
                        case 1:
                        case -1:
                        case -2:
                            GameActivity.isAccessTokenValid = true;
                            GameActivity.isQTValid = true;
                            String errorMsg = jsonRes.optString("error_msg");
                            Toast.makeText(context, context.getString(R.string.dx_pay_faile) + errorCode + errorMsg, Toast.LENGTH_SHORT).show();
                            PayResult(false, "Error", "dx");
                            break;
                        //-----------------------很重要的两个错误码，提示用户token过期需要重新登录-----------------------
                        case 4009911:
                            Log.d("", "-------------mPayCall,QT失效");
                            // Makes the next doSdkPay stop at the QT check until a later callback
                            // sets the flag true again.
                            GameActivity.isQTValid = false;
                            Toast.makeText(context, R.string.qt_invalid, Toast.LENGTH_SHORT).show();
                            PayResult(false, "Error", "dx");

                            break;
                        case 4010201:
                            Log.d("", "-------------mPayCall,acess_token ");
                            // Makes the next doSdkPay stop at the access-token check until a later
                            // callback sets the flag true again.
                            GameActivity.isAccessTokenValid = false;
                            Toast.makeText(context, R.string.access_token_invalid, Toast.LENGTH_SHORT).show();
                            PayResult(false, "Error", "dx");
                            break;
                        default:
                            PayResult(false, "Error", "dx");

                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached only when the JSON failed to parse. In that case no PayResult is sent,
                // so the listener gets no result for this purchase.
                if (!isCallbackParseOk) {
                    Toast.makeText(context, R.string.data_format_error, Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    /**
     * Copies each QihooPayInfo getter into a named Bundle extra and adds the orientation flag, the
     * function code and a fixed product count of one. It then attaches the extras to an Intent
     * aimed at ContainerActivity.
     */
    protected Intent getPayIntent(boolean isLandScape, QihooPayInfo pay, int functionCode) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", isLandScape);
        bundle.putString("qihoo_user_id", pay.getQihooUserId());
        bundle.putString("amount", pay.getMoneyAmount());
        bundle.putString("product_name", pay.getProductName());
        bundle.putString("product_id", pay.getProductId());
        bundle.putString("notify_uri", pay.getNotifyUri());
        bundle.putString("app_name", pay.getAppName());
        bundle.putString("app_user_name", pay.getAppUserName());
        bundle.putString("app_user_id", pay.getAppUserId());
        bundle.putString("app_ext_1", pay.getAppExt1());
        bundle.putString("app_ext_2", pay.getAppExt2());
        bundle.putString("app_order_id", pay.getAppOrderId());
        bundle.putInt("function_code", functionCode);
        bundle.putInt("PRODUCT_COUNT", 1);//购买数量
        Intent intent = new Intent(context, ContainerActivity.class);

        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Prices the order from MjPay.CURRENTPAYBEAN for any functionCode, including the 1025 that pay
     * passes.
     */
    protected QihooPayInfo getQihooPayInfo(int functionCode) {

        QihooPayInfo payInfo = null;

        if (functionCode == 1025) {
            payInfo = getQihooPay(MjPay.CURRENTPAYBEAN.getPayPrice());
        } else {
            payInfo = getQihooPay(MjPay.CURRENTPAYBEAN.getPayPrice());
        }

        return payInfo;
    }

    /**
     * Fills the order from the current item: amount from getPayPrice, name from getPayShow and
     * product ID from getPayID, with an exchange rate of 1. The logged-in user's ID serves as both
     * the Qihoo and the app user ID, or null when nobody is logged in.
     */
    private QihooPayInfo getQihooPay(final String moneyAmount) {

        String id = null;
        if (GameActivity.mQihooUserInfo != null) {
            id = GameActivity.mQihooUserInfo.getId();
        }

        QihooPayInfo qihooPay = new QihooPayInfo();
        qihooPay.setQihooUserId(id);
        qihooPay.setMoneyAmount(MjPay.CURRENTPAYBEAN.getPayPrice()); //设置调用方指定价格
        qihooPay.setExchangeRate("1");
        qihooPay.setProductName(MjPay.CURRENTPAYBEAN.getPayShow()); //设置调用方指定道具名称
        qihooPay.setProductId(MjPay.CURRENTPAYBEAN.getPayID()); //设置调用方指定道具id
        qihooPay.setNotifyUri("http://mgame.360.cn/gamecp/status");
        qihooPay.setAppName("酷跑飞车");
        qihooPay.setAppUserName("示例工作室");
        qihooPay.setAppUserId(id);
        return qihooPay;
    }

    /**
     * These PayBase hook overrides have empty bodies, so the forwarding calls from MjPay have no
     * effect here.
     */
    @Override
    public void payOnResume() {

    }

	@Override
	public void payOnPause() {
		
	}
	
    @Override
    public void payOnDestroy() {
    }
}
