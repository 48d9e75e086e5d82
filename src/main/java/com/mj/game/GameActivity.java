/*
 * Hosts the game and links it to billing and 360 sign-in. onCreate stores the activity in a static
 * field and builds MjPay, and resume and pause are passed on to MjPay. pay(int) hands a pay point
 * to MjPay with this activity as listener, and both callbacks only log. The static doSdkLogin
 * signs in through Matrix and keeps the answered user in a static field.
 */
package com.mj.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.mj.pay.IPayListener;
import com.mj.pay.MjPay;
import com.mj.pay.PayBean;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.demosp.utils.QihooUserInfo;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏入口：创建计费模块，替游戏按计费id购买，并做360登录
 * （绘制游戏的引擎不在本模块）
 *
 */
public class GameActivity extends Activity implements IPayListener {
    private static final String TAG = "GameActivity";
    /** 360登录功能码 */
    private static final int FUNCTION_CODE_LOGIN = 257;
    /** 360登录用户，未登录为null */
    public static QihooUserInfo mQihooUserInfo;
    /**
     * Both flags start true. The pay code sets them false on token errors, as MjPayTest checks,
     * and nothing here sets them back.
     */
    public static boolean isAccessTokenValid = true;
    public static boolean isQTValid = true;
    /**
     * Set in onCreate, so doSdkLogin, which is static, needs an activity to have been created
     * first.
     */
    private static Activity gContext;
    public MjPay mjPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gContext = this;
        mjPay = new MjPay(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mjPay.payOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mjPay.payOnPause();
    }

    /**
     * 游戏调用：按计费id购买
     */
    public void pay(int payID) {
        // Valid ids run 0 to 9, and MjPayTest shows that id 10 gives null.
        mjPay.Pay(mjPay.getPayBeanByPayID(payID), this);
    }

    /**
     * 360登录，回调中读取登录用户
     */
    public static void doSdkLogin(boolean isLandScape) {
        Intent intent = new Intent(gContext, ContainerActivity.class);
        intent.putExtra("screen_orientation", isLandScape);
        // 257 asks the container for sign-in; the tests tell it from the pay code 1025.
        intent.putExtra("function_code", FUNCTION_CODE_LOGIN);
        Matrix.invokeActivity(gContext, intent, new IDispatcherCallback() {
            @Override
            public void onFinished(String data) {
                Log.d(TAG, "-------------mLoginCallback, data is " + data);
                try {
                    // optJSONObject gives null when "user" is missing, so such an answer leaves
                    // the stored user unchanged. Text that is not JSON, or a user with no "id",
                    // throws and is only logged.
                    JSONObject user = new JSONObject(data).optJSONObject("user");
                    if (user != null) {
                        // For example, {"user":{"id":"abc"}} stores a user with id "abc".
                        mQihooUserInfo = new QihooUserInfo(user.getString("id"));
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "login answer is not valid: " + e);
                }
            }
        });
    }

    @Override
    public void paySuccess(PayBean payBean) {
        Log.i(TAG, "pay success: " + payBean.getPayShow());
    }

    @Override
    public void payFail(PayBean payBean, String msg) {
        Log.i(TAG, "pay failed: " + payBean.getPayShow() + " " + msg);
    }
}
