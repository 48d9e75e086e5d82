/*
 * Runs GameActivity under Robolectric with the stubbed 360 SDK. The tests check the ten pay
 * points, sign-in on the first purchase, a failed pay on the second, and the block on an invalid
 * access token.
 */
package com.mj.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mj.pay.PayConfig;
import com.qihoo.gamecenter.sdk.demosp.utils.QihooUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.xwgame.zpk0.R;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private GameActivity activity;

    @Before
    public void setUp() {
        // Static fields outlive a single test's activity, so each test starts signed out with both
        // tokens valid.
        GameActivity.mQihooUserInfo = null;
        GameActivity.isAccessTokenValid = true;
        GameActivity.isQTValid = true;
        // Runs AsyncTasks inline, so the install report finishes inside setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // After setup(), pause().resume() drives payOnPause and payOnResume once more.
        activity = Robolectric.buildActivity(GameActivity.class).setup().pause().resume().get();
    }

    @Test
    public void startMakesTheTenPayPointsOnThe360Channel() {
        assertEquals(10, activity.mjPay.payBeans.size());
        assertEquals(1, PayConfig.PayType);
    }

    @Test
    public void firstBuySignsInAndTheNextEndsUnpaid() {
        ShadowActivity shadow = shadowOf(activity);
        // With no user signed in, the first purchase only signs in. The one activity started is
        // the sign-in container, not pay code 1025, and then the queue is empty.
        activity.pay(4);
        assertEquals("stand-in-user", GameActivity.mQihooUserInfo.getId());
        assertNotEquals(1025, shadow.getNextStartedActivity().getIntExtra("function_code", 0));
        assertNull(shadow.getNextStartedActivity());

        // With a user now signed in, the same id reaches billing. The second TalkingData log line
        // carries its payName, and the pay intent carries amount "1200", the item name and product
        // id "4".
        activity.pay(4);
        assertTrue(ShadowLog.getLogsForTag("TalkingData").get(1).msg.contains("payID_zhuangjiache"));
        Intent pay = shadow.getNextStartedActivity();
        assertEquals(1025, pay.getIntExtra("function_code", 0));
        assertEquals("1200", pay.getStringExtra("amount"));
        assertEquals("酷炫大脚车", pay.getStringExtra("product_name"));
        assertEquals("4", pay.getStringExtra("product_id"));
        // Matrix answers error_code -1 with an error_msg, so the toast is the dx_pay_faile text
        // followed by "-1" and that message.
        assertEquals(activity.getString(R.string.dx_pay_faile) + "-1stand-in: not paid", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("GameActivity").stream().anyMatch(l -> l.msg.startsWith("pay failed: 酷炫大脚车")));
    }

    @Test
    public void invalidAccessTokenToastsAndOpensNoPay() {
        // The user is signed in but the access token is invalid, so pay(0) must only toast and
        // start no activity.
        GameActivity.mQihooUserInfo = new QihooUserInfo("u");
        GameActivity.isAccessTokenValid = false;
        activity.pay(0);
        assertEquals(activity.getString(R.string.access_token_invalid), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
