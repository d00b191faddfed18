/*
 * Holds app-wide constants and globals: a debug switch and log tag, a server address, screen size
 * fields, launcher suite types and page size, contact-selection tags, SMS content URIs, and
 * settings keys.
 */
package com.valvovex.largelauncher.util;

/**
 *  此类存储项目中会用的静态常量和全局值
 *
 */
public class Constants {
    /**
     * LogUtil.d prints only when this is true; it has no effect on LogUtil.e or LogUtil.log.
     */
    public static final boolean debugMode = false;
	/**
	 * Tag under which LogUtil writes to logcat.
	 */
	public static final String TAG = "largelauncher";
	/**
	 * The base address ends in a slash, so paths can be appended directly.
	 */
	public static final String serverRouter = "http://api.example/";
	
	//屏幕尺寸
	public static int SYS_SCREEN_WIDTH;
	/**
	 * Like the width above, this is non-final and uninitialized, so it reads 0 until it is
	 * assigned at runtime.
	 */
	public static int SYS_SCREEN_HEIGHT;
	
	/********************************************************************************/
	/* Launcher气功时使用的一些常量                                                                                            		*/
	/********************************************************************************/
	public static final int SUITE_MANAGER = 0;  //套件类型：管理员模式
	public static final int SUITE_APP = 1;  //套件类型：应用程序
	public static final int SUITE_PAGE_SIZE = 10; 
	public static final String SUITE_MORE = "more";
	
	
	
	/********************************************************************************/
	/* 	联系人选择的标记                                                                                                                                              					 */
	/********************************************************************************/
	public static final String SELECT_SOS_CONTACTS = "1"; //联系人选择  设置紧急呼叫联系人
	/**
	 * The three selection tags are distinct strings, so code that receives one can tell which
	 * contact setting the pick is for.
	 */
	public static final String SELECT_SMS_CONTACTS = "2"; //联系人选择  设置发送短信的联系人
	public static final String SELECT_DESKTOP_CONTACTS = "3"; //联系人选择  设置桌面快捷联系人
	
	/********************************************************************************/
	/* 短信调用的常量                                                                                                                                              					 */
	/********************************************************************************/
	public static final String SMS_URL_INBOX = "content://sms/inbox";  //收件箱信息
	public static final String SMS_URL_FAILED = "content://sms/failed";  //发送失败短信
	public static final String SMS_URL_QUEUED = "content://sms/queued";  //待发送信息
	public static final String SMS_URL_SEND = "content://sms/sent";  //已发送信息
	public static final String SMS_URL_DRAFT = "content://sms/draft";  //草稿信息
	public static final String SMS_URL_OUTBOX = "content://sms/outbox";  //发件箱信息
	/**
	 * Base URI of the Android SMS content provider; the folder URIs above sit under it.
	 */
	public static final String SMS_URL_ALL = "content://sms/";
	
	/********************************************************************************/
	/* 通话相关设置                                                                                                                                              					 */
	/********************************************************************************/
	public static int CONTACT_GROUP_LABLE;
	
	
	/********************************************************************************/
	/* 声音设置                                                                                                                                              					 */
	/********************************************************************************/
	public static final String SETTING_PROFILE = "profile_mode";
	/**
	 * Setting key strings like these must stay identical wherever the value is written and read.
	 */
	public static final String SETTING_KEY_CALL_SOUND = "call_sound";
	
}
