/*
 * Parses a JSON object string into nested Java maps and lists, through a lazily created
 * synchronized singleton. getData wraps decodeJSONObject, which walks each key and recurses into
 * child objects and into objects held in arrays.
 */
package com.valvovex.largelauncher.network;

import com.valvovex.largelauncher.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器数据管理，处理从服务器获取的数据
 *
 */
public class ServerDataManager {
	protected static ServerDataManager mSingleton;

	public static synchronized ServerDataManager getInstance(){
		if(mSingleton == null){
			mSingleton = new ServerDataManager();
		}
		return mSingleton;
	}
	
	/**
	 * MD5:检测md5是否正确
	 * @param value 被验证的值
	 * @param md5   md5
	 */
	protected boolean checkMD5(String value, String md5){
		// Compares md5 with the MD5 of value; a null md5 throws.
		return md5.equals(Utils.MD5(value));
	}

	/**
	 * 处理服务器请求数据
	 * @param  value 请求所获取的值
	 * @return   返回一个Map
	 */
	public Map<String, Object> getData(String value){
		Map<String, Object> map = null;
		// Any failure, including null or malformed input, is swallowed and yields null.
		try{ 
			JSONObject json = new JSONObject(value);
			map = decodeJSONObject(json);
		}catch(Exception e){
		}
		return map;
	}
	
	/**
	 * These type tags only pick a branch in decodeJSONObject.
	 */
	protected final int JSON_OBJECT = 1;
	protected final int JSON_ARRAY = 2;
	protected final int JSON_VALUE = 3;
	
	/**
	 * JSONObject Decode：解码JSONObject
	 * @param obj  要解码的JSONObject
	 * @return  返回存储的Map
	 */
	public Map<String, Object> decodeJSONObject(JSONObject obj) throws JSONException{
		Map<String, Object> map = new HashMap<String, Object>();
		Iterator<String> keys = obj.keys();
		while(keys.hasNext()){
			String key = keys.next();
			Object values = obj.get(key);
			int type = JSON_VALUE;
			if(values instanceof JSONObject){
				type = JSON_OBJECT;
			}else if(values instanceof JSONArray){
				type = JSON_ARRAY;
			}
			switch(type){
			case JSON_ARRAY:
				JSONArray arr = (JSONArray)values;
				int arrLength = arr.length();
				List<Object> list = new ArrayList<Object>();
				// Empty arrays and empty objects are stored as null rather than as empty
				// containers; for example {"a":[],"b":{},"c":1} maps a and b to null and c to 1.
				if(arrLength > 0 ){
					for(int i=0; i<arrLength; i++){
						Object arrItem = arr.get(i);
						if(arrItem instanceof JSONObject){
							JSONObject temp = (JSONObject)arrItem;
							Map<String, Object> tempMap = null;
							if(temp.length() > 0){
								tempMap = decodeJSONObject(temp);
							}
							list.add(tempMap);
						}else{
							// Items that are not objects, including nested arrays, are added
							// unconverted, so an array inside an array stays a JSONArray.
							list.add(arrItem);
						}
					}
				}else{
					list = null;
				}
				map.put(key, list);
				break;
			case JSON_OBJECT:
				JSONObject temp = (JSONObject)values;
				Map<String, Object> tempMap = null;
				if(temp.length() > 0){
					tempMap = decodeJSONObject(temp);
				}else{
					tempMap = null;
					System.out.println(key);
				}
				map.put(key, tempMap);
				break;
			case JSON_VALUE:
				// Scalar values, including JSONObject.NULL, are stored as returned; this case
				// falls through to the empty default.
				map.put(key, values);
				System.out.println(values);
			default:
				break;
			}
		}
		return map;
	}
}
