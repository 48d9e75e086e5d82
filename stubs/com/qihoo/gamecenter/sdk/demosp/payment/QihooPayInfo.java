// Stand-in for the 360 game-center SDK: a pay request, with the setters and getters that PayDx calls.
package com.qihoo.gamecenter.sdk.demosp.payment;

public class QihooPayInfo {
    private String qihooUserId, moneyAmount, exchangeRate, productName, productId, notifyUri;
    /**
     * This stub has no setters for appExt1, appExt2 and appOrderId, so their getters always return
     * null; the SDK's pay info class has a setter for each of them.
     */
    private String appName, appUserName, appUserId, appExt1, appExt2, appOrderId;

    public void setQihooUserId(String qihooUserId) { this.qihooUserId = qihooUserId; }
    public void setMoneyAmount(String moneyAmount) { this.moneyAmount = moneyAmount; }
    public void setExchangeRate(String exchangeRate) { this.exchangeRate = exchangeRate; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setProductId(String productId) { this.productId = productId; }
    public void setNotifyUri(String notifyUri) { this.notifyUri = notifyUri; }
    public void setAppName(String appName) { this.appName = appName; }
    public void setAppUserName(String appUserName) { this.appUserName = appUserName; }
    public void setAppUserId(String appUserId) { this.appUserId = appUserId; }

    public String getQihooUserId() { return qihooUserId; }
    public String getMoneyAmount() { return moneyAmount; }
    public String getProductName() { return productName; }
    public String getProductId() { return productId; }
    public String getNotifyUri() { return notifyUri; }
    public String getAppName() { return appName; }
    public String getAppUserName() { return appUserName; }
    public String getAppUserId() { return appUserId; }
    public String getAppExt1() { return appExt1; }
    public String getAppExt2() { return appExt2; }
    public String getAppOrderId() { return appOrderId; }
}
