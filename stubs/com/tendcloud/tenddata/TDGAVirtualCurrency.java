// Stand-in for the TalkingData game analytics SDK: a charge request is only logged.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAVirtualCurrency {
    public static void onChargeRequest(String orderId, String iapId, double currencyAmount, String currencyType,
                                       double virtualCurrencyAmount, String paymentType) {
        Log.i("TalkingData", "onChargeRequest order " + orderId + " item " + iapId + " " + currencyAmount + " "
                + currencyType + " virtual " + virtualCurrencyAmount + " via " + paymentType);
    }
}
