/*
 * Unwraps a server envelope of status, data and md5 before handing the inner data string to the
 * base JSON parser.
 */
package com.valvovex.largelauncher.network;

import com.valvovex.largelauncher.util.LogUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * 服务器数据管理，处理从服务器获取的数据
 *
 */
public class ValvovexDataManager extends ServerDataManager {
	protected static ValvovexDataManager mSingleton;
	
	/**
	 * Hides the base static factory so both names return this subclass's own singleton, which is
	 * stored in a separate field.
	 */
	public static ServerDataManager getInstance(){
		return getInstance_2();
	}

	public static synchronized ValvovexDataManager getInstance_2(){
		if(mSingleton == null){
			mSingleton = new ValvovexDataManager();
		}
		return mSingleton;
	}
	
	@Override
	public Map<String, Object> getData(String value){
		Map<String, Object> map = null;
		if(value == null || "".equals(value)){
			return map;
		}
		try {
			// Text before the first brace and after the last is dropped; with no brace the
			// substring throws and null is returned.
			String jsonVal = value.substring(value.indexOf("{"), value.lastIndexOf("}") + 1);
			JSONObject json = new JSONObject(new String(jsonVal.getBytes("UTF-8")));
			String status = json.getString("status");
			String data = json.getString("data");
			String md5 = json.getString("md5");
			// data is parsed only when its MD5 matches and status is exactly success.
			if(!checkMD5(data, md5)){
				LogUtil.log("ServerDataManager.getData() MD5 verification failed");
				return map;
			}
			if("success".equals(status)){
				map = super.getData(data);
			}else{
				LogUtil.log("ServerDataManager.getData() Server return a failed values");
			}
		} catch (Exception e) {
			LogUtil.log("ServerDataManager.getData() has a exception:" + e.toString());
			e.printStackTrace();
		}
		return map;
	}
}
