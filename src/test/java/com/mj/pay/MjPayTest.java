/*
 * Drives MjPay inside a created GameActivity with a signed-in user and valid tokens. It checks
 * lookup by id, and how each 360 pay answer reaches the listener, the token flags and the toast.
 */
package com.mj.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.mj.game.GameActivity;
import com.qihoo.gamecenter.sdk.demosp.utils.QihooUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.xwgame.zpk0.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MjPayTest {
    private GameActivity activity;

    @Before
    public void setUp() {
        // With a user and both tokens valid, Pay goes straight to the 360 channel instead of
        // signing in.
        GameActivity.mQihooUserInfo = new QihooUserInfo("u");
        GameActivity.isAccessTokenValid = GameActivity.isQTValid = true;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    @Test
    public void looksUpAPayPointByItsID() {
        // Id 9 is the last of the ten points, with price "10"; id 10 is past the end and gives
        // null.
        PayBean payBean = activity.mjPay.getPayBeanByPayID(9);
        assertEquals("payID_ruby01", payBean.payName);
        assertEquals("10", payBean.getPayPrice());
        assertNull(activity.mjPay.getPayBeanByPayID(10));
    }

    @Test
    public void payResultReachesTheListenerAndToasts() throws Exception {
        List<String> results = new ArrayList<>();
        IPayListener listener = new IPayListener() {
            public void paySuccess(PayBean payBean) { results.add("success " + payBean.getPayID()); }
            public void payFail(PayBean payBean, String msg) { results.add("fail " + payBean.getPayID()); }
        };
        // The stubbed Matrix answers error_code -1 at once, which gives the first "fail 1".
        activity.mjPay.Pay(activity.mjPay.getPayBeanByPayID(1), listener);
        // Reads the private d_paySDK field, which holds the PayDx channel, to reach its
        // mPayCallback and feed it answers directly.
        Field field = MjPay.class.getDeclaredField("d_paySDK");
        field.setAccessible(true);
        PayDx payDx = (PayDx) field.get(activity.mjPay);

        // error_code 0 is a success.
        payDx.mPayCallback.onFinished("{\"error_code\":0}");
        // 4009911 clears isQTValid and shows the qt_invalid toast.
        payDx.mPayCallback.onFinished("{\"error_code\":4009911}");
        assertFalse(GameActivity.isQTValid);
        assertEquals(activity.getString(R.string.qt_invalid), ShadowToast.getTextOfLatestToast());
        // 4010201 clears isAccessTokenValid and shows the access_token_invalid toast.
        payDx.mPayCallback.onFinished("{\"error_code\":4010201}");
        assertFalse(GameActivity.isAccessTokenValid);
        assertEquals(activity.getString(R.string.access_token_invalid), ShadowToast.getTextOfLatestToast());
        // Text that is not JSON shows the data_format_error toast.
        payDx.mPayCallback.onFinished("not json");
        assertEquals(activity.getString(R.string.data_format_error), ShadowToast.getTextOfLatestToast());
        payDx.mPayCallback.onFinished("");
        // Six answers in all give these four listener results, in this order.
        assertEquals(Arrays.asList("fail 1", "success 1", "fail 1", "fail 1"), results);
    }
}
