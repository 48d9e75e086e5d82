/*
 * Holds the game's catalogue of ten purchasable items and routes purchase requests to the PayDx
 * billing wrapper. The constructor fills payBeans and, unless PayConfig.ispay is set, fixes
 * PayType to 1, creates PayDx and sends a one-time install report guarded by a stored preference
 * flag. Pay(PayBean, ...) stores the chosen item in the static CURRENTPAYBEAN, which PayDx reads
 * while building the order, so it must be set before the SDK call. The pause and resume methods
 * forward to PayDx, creating it on demand.
 */
package com.mj.pay;

import android.app.Activity;
import android.util.Log;

import com.mj.log.AppInfo;
import com.mj.log.AppTask;
import com.mj.log.AppUtils;
import com.mj.log.GetAppInfo;

import java.util.ArrayList;

/**
 * 充值模块
 * 
 */
public class MjPay {
	private static final String TAG = "MjPay";
	public ArrayList<PayBean> payBeans=new ArrayList<>();
	/**
	 * Item of the purchase in progress. It is static so PayDx can read its price, name and ID
	 * without a reference to this object, and every Pay(PayBean, ...) call overwrites it.
	 */
	public static PayBean CURRENTPAYBEAN;
	private Activity gContext;
	/**
	 * Billing wrapper. It stays null when PayConfig.ispay was set during construction, which is
	 * why each delegating method creates it lazily.
	 */
	private PayDx d_paySDK;
	/**
	 * 应用程序工具类
	 */
	private AppUtils mAppUtils = null;
	/**
	 * 应用程序信息类
	 */
	private AppInfo mAppInfo = null;



	public PayBean payBean1,payBean2,payBean5,payBean6,payBean7,payBean8,payBean9,payBean10,payBean4,payBean3;
    public MjPay(Activity context)
    {
    	gContext=context;
    	
    	// The field initializer has just created an empty list, so this branch runs on every
    	// construction. Each MjPay instance gets its own ten beans in list order 0 to 9.
    	if(payBeans.isEmpty())
        {  	 
    	 payBean1 = new PayBean("0", "payID_huolizhiyuan", "600", "火力支援", "payIDForQZ", " payIDForLT","001","","001","5435216","r1","r2","23317");
         payBean2 = new PayBean("1", "payID_kuangbao", "800", "狂暴", "payIDForQZ", " payIDForLT","002","","002","5435217","r1","r2","23318");
         payBean3 = new PayBean("2", "payID_hero3", "1000", "小超人", "payIDForQZ", " payIDForLT","003","","003","5435218","r1","r2","23319");
         payBean4 = new PayBean("3", "payID_shatanche", "1000", "沙滩摩托", "payIDForQZ", " payIDForLT","004","","004","5435219","r1","r2","23350");
         payBean5 = new PayBean("4", "payID_zhuangjiache", "1200", "酷炫大脚车", "payIDForQZ", " payIDForLT","005","","005","5435220","r1","r2","23334");
         payBean6 = new PayBean("5", "payID_ruby5000", "1000", "钻石5000", "payIDForQZ", " payIDForLT","006","","006","5435221","r1","r2","23335");
         payBean7 = new PayBean("6", "payID_relife", "600", "狂热复活", "payIDForQZ", " payIDForLT","007","","007","5435222","r1","r2","23336");
         payBean8 = new PayBean("7", "payID_libao", "1200", "礼包", "payIDForQZ", " payIDForLT","008","","008","5435223","r1","r2","23346");
         payBean9 = new PayBean("8", "payID_10chou", "1200", "十连抽", "payIDForQZ", " payIDForLT","009","","009","5435224","r1","r2","23347");
         payBean10 = new PayBean("9", "payID_ruby01", "10", "超值特惠", "payIDForQZ", " payIDForLT","010","","010","5435225","r1","r2","23349");
         payBeans.add(payBean1);
         payBeans.add(payBean2);
         payBeans.add(payBean3);
         payBeans.add(payBean4);
         payBeans.add(payBean5);
         payBeans.add(payBean6);
         payBeans.add(payBean7);
         payBeans.add(payBean8);
         payBeans.add(payBean9);
         payBeans.add(payBean10);    
         }
    	 // When ispay is set, app info, PayType and the SDK are left untouched, and Pay reports
    	 // success without billing.
    	 if(!PayConfig.ispay)
    	 {
    	    	// App info is gathered only on the billing path and is not read again in this
    	    	// class.
    	    	this.mAppUtils = AppUtils.getInstance(gContext);
				this.mAppInfo = GetAppInfo.getInstance(gContext, mAppUtils).getAllInfo();

				PayConfig.PayType=1;
				
				
    		this.initPay();
    	 }
    	
    	
     
    }
    
    private void initPay()
    {
    	// Every PayType value, including the 1 set by the constructor, ends with a PayDx instance.
    	switch (PayConfig.PayType) {
		case 1:
		{
			d_paySDK=new PayDx(gContext);
		}
			break;
		default:
			d_paySDK=new PayDx(gContext);
			break;
		}
    	/**
    	 * 首次安装上报
    	 */
		this.firstInstall();
    }

	/**
	 * 上报安装APK
	 * @return void
	 */
	public void initInstall() {
		// Builds a new AppTask on each call and starts it with one empty-string argument.
		AppTask mConnectNetTask = new AppTask(gContext, 3);
		mConnectNetTask.execute(new String[] { "" });
	}

	/**
	 * 首次安装判断处理，如果是首次安装则调用上报安装apk请求
	 * @return void
	 */
	private void firstInstall() {

		AppUtils appUtils = new AppUtils(gContext);
		boolean firInstall = appUtils.getBooleanValueFromSp("first_install");

		// The flag is written true right after the report is started, so only a construction that
		// reads it as false triggers initInstall.
		if (!firInstall) {
			this.initInstall();
			appUtils.commit("first_install", true);
		}
		
	}
	// 计费点
	public void Pay(PayBean payBean,IPayListener iPayListener)
	{	
		// Set before the early return, so the requested item is recorded on both the billed path
		// and the immediate-success path.
		CURRENTPAYBEAN=payBean;
		if(PayConfig.ispay)
		{
			iPayListener.paySuccess(CURRENTPAYBEAN);
			return ;
		}
		Log.e("type","------------type-is--"+PayConfig.PayType);
		Pay(PayConfig.PayType,iPayListener);

    }
	/**
	 * Every PayType value routes to PayDx.pay, which reads CURRENTPAYBEAN. Callers that skip
	 * Pay(PayBean, ...) must set that field first.
	 */
	public void Pay(int PayType,IPayListener iPayListener)
	{

        switch (PayType) {
		case 1:
		{
			// Created lazily so a call made after an ispay construction still has an SDK object.
			if(d_paySDK==null)
			{
				d_paySDK=new PayDx(gContext);
			}
			d_paySDK.pay(iPayListener);
		}
			break;
		default:
		{
			if(d_paySDK==null)
			{
				d_paySDK=new PayDx(gContext);
			}
			d_paySDK.pay(iPayListener);
		}
			break;
		}
	}

	/**
	 * 根据计费id获取计费点信息
     */
	public PayBean getPayBeanByPayID(int ID)
	{
		PayBean payBean=null;
		// Linear scan comparing getPayID() with the decimal text of ID. For ID 3, the first bean
		// whose getPayID() is "3" is returned; null comes back when none matches.
		for (int i = 0; i < payBeans.size(); i++) {
			payBean=payBeans.get(i);
			if(payBean.getPayID().equals(ID+""))
			{
				return payBean;
			}
		}
		return null;
	}

	
	// ----------------------------------充值回调处理------------------------------------------------------------

	
	public void payOnResume()
	{
		// Uses the same lazy creation as Pay. PayDx's payOnResume and payOnPause have empty
		// bodies.
		switch (PayConfig.PayType) {
		case 1:
		{
			if(d_paySDK==null)
			{
				d_paySDK=new PayDx(gContext);
			}
			d_paySDK.payOnResume();
		}
			break;
		default:
		{
			if(d_paySDK==null)
			{
				d_paySDK=new PayDx(gContext);
			}
			d_paySDK.payOnResume();
		}
			break;
		}
	}
	public void payOnPause()
	{
		switch (PayConfig.PayType) {
		case 1:
		{
			if(d_paySDK==null)
			{
				d_paySDK=new PayDx(gContext);
			}
			d_paySDK.payOnPause();
		}
			break;
		default:
		{
			if(d_paySDK==null)
			{
				d_paySDK=new PayDx(gContext);
			}
			d_paySDK.payOnPause();
		}
			break;
		}
	}
	
   


}
