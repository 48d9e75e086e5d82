/*
 * Holds one pay point as strings: its id, the name used for statistics, its price and the item
 * name shown to the player.
 */
package com.mj.pay;

/**
 * 计费点
 *
 */
public class PayBean {
	/** 计费id */
	public String payID;
	/** 计费名称（上报统计用） */
	public String payName;
	/** 价格 */
	public String payPrice;
	/** 显示给玩家的道具名称 */
	public String payShow;

	/**
	 * @param channelCodes 其余参数为其他渠道的计费代码，360渠道不用
	 */
	public PayBean(String payID, String payName, String payPrice, String payShow, String... channelCodes) {
		// channelCodes is accepted but not stored; only the four fields are kept.
		this.payID = payID;
		this.payName = payName;
		this.payPrice = payPrice;
		this.payShow = payShow;
	}

	public String getPayID() {
		return payID;
	}

	public String getPayPrice() {
		return payPrice;
	}

	public String getPayShow() {
		return payShow;
	}
}
