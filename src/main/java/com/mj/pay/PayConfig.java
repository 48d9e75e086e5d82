package com.mj.pay;

/**
 * 计费配置
 *
 */
public class PayConfig {
	/** 为true时不走计费、直接成功：须保持false */
	public static boolean ispay = false;
	/** 计费渠道，1：360 */
	public static int PayType;
}
