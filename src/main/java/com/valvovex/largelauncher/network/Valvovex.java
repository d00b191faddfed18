package com.valvovex.largelauncher.network;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 云端接口封装
 *
 */
public class Valvovex extends Server{

	/**
	 * Replaces the plain JSON parser, so every get, post and parserJson result must pass the
	 * status/data/md5 envelope check.
	 */
	public Valvovex(){
		serverData = ValvovexDataManager.getInstance_2();
	}
	
	/**
	 * 发送请求服务器数据
	 * @param callBack  请求返回数据的回调接口
	 * @param responseValue 不同的请求，该值用来区分请求的目的
	 * @param moduleName  请求模块名
	 * @param actionName  请求api
	 * @param search 搜索或者其他链接参数
	 * @param reqType 请求的方式
	 * @param duration  请求保存数据时间
	 */
	public boolean get(DataReceivedCallBack callBack, int responseValue
			, String moduleName, String actionName, String search
			, int reqType, long duration){
		// The cache file name is the MD5 of this url, so calls with identical module, action and
		// search share one cache entry.
		String url = net.createLink(moduleName, actionName, search);
		return super.get(callBack, responseValue, url, reqType, duration);
	}
	
	/**
	 * 以Post的方式获取网络数据
	 * @param callBack 请求返回数据的回调接口
	 * @param responseValue 不同的请求，该值用来区分请求的目的
	 * @param moduleName 请求模块名
	 * @param actionName 请求api
	 * @param vars	请求post参数
	 * @return  返回现有网络是否可用
	 */
	public boolean post(DataReceivedCallBack callBack, int responseValue, 
			String moduleName, String actionName, final List<NameValuePair> vars){
		// The url carries no search part, and post results are never cached.
		String url = net.createLink(moduleName, actionName);
		return super.post(callBack, responseValue, url, vars);
	}
	
	
}
