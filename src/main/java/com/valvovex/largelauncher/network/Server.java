/*
 * Fetches server responses on a background AsyncTask, parses them into maps through a
 * ServerDataManager, and hands non-empty results to a DataReceivedCallBack on the UI thread. GET
 * requests go through a file cache in the external storage cache directory. checkCache looks for a
 * file named after the URL's MD5 and its expiry time. On a miss, getData fetches from
 * NetworkManager and save writes a new file. POST requests skip the cache, and both entry points
 * also store the latest result in the shared map field.
 */
package com.valvovex.largelauncher.network;

import android.os.AsyncTask;
import android.os.Environment;

import com.valvovex.largelauncher.util.LogUtil;
import com.valvovex.largelauncher.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * 云端接口，与普通请求的接口封装
 *
 */
public class Server {
	public static final int REFRESH_NOW = 2; //刷新缓存并返回新数据，并更新缓存
	public static final int SAVE_FOREVER = 1;  //永久保存数据（不推荐使用）
	public static final int SAVE_PER_TIME = 3; //用时间控制缓存
	/**
	 * Passing this as the duration makes the file expire at the moment it is written, so a later
	 * checkCache deletes it and fetches again.
	 */
	public static final long NONE = 0; //不保存缓存
	public static final long SECOND = 1000; //时间单位1秒
	public static final long MINUTE = SECOND * 60; //时间单位1分(60秒)
	public static final long HOUR = MINUTE * 60; //时间单位1小时（60分）
	public static final long DAY = HOUR * 24;  //时间单位1天（24小时）
	public static final long WEEK = DAY * 7; ////时间单位1周（7天）
	public static final long MONTH = DAY * 30; ////时间单位1月（30天）
	/**
	 * Long arithmetic is needed here: 365 days is 31,536,000,000 ms, far past the int range, and
	 * MONTH is 2,592,000,000 ms.
	 */
	public static final long YEAR = DAY * 365; //时间单位1年（365天）
	
	protected NetworkManager net = NetworkManager.getInstance();//网络处理
	/**
	 * Valvovex swaps this for the envelope-checking ValvovexDataManager in its constructor;
	 * getData and postData parse through whichever instance is held here.
	 */
	protected ServerDataManager serverData = ServerDataManager.getInstance();//服务器数据处理
	protected Map<String, Object> map; //存储从服务器请求到的数据

	/**
	 * 获取服务器数据
	 * @param callBack  数据返回的回调接口
	 * @param responseValue 服务器数据返回的时候用来标示请求的值
	 * @param url 请求连接
	 * @param reqType 缓存方式
	 * @param duration 缓存保存时长（毫秒）
	 * @return  返回一个boolean是否可以执行网络请求(现有网络是否可以连接)
	 */
	public boolean get(final DataReceivedCallBack callBack, 
			final int responseValue, final String url, 
			final int reqType, final long duration){
		boolean hasData = false;
		// The return value only says a request was started; data arrives later through the
		// callback, and no callback is made if parsing yields null or an empty map.
		if(NetworkManager.isOnline()){
			AsyncTask<Void, Void, Void> task= new AsyncTask<Void, Void, Void>(){

				private Map<String, Object> data;

				@Override
				protected void onPreExecute() {
				}

				@Override
				protected Void doInBackground(Void... params) {
					data = getData(url, reqType, duration);
					// Also kept in the shared field, which is overwritten by whichever background
					// fetch finishes last.
					map = data;
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					if(data != null && !data.isEmpty()){
						callBack.received(data, responseValue);
					}
				}
				
			};
			task.execute();
			hasData = true;
		}else{
			hasData = false;
		}
		return hasData;
	}
	
	protected Map<String, Object> getData(String url, 
			int reqType, long duration){
		String source = null;
		
		// A forced refresh goes straight to the network without consulting checkCache.
		if(REFRESH_NOW == reqType){  //如果是强制刷新缓存，获取数据并且更新缓存
			source = net.getString(url);
		}else{  //否则先检测是否有缓存，没有缓存则获取网络数据并保存
			source = checkCache(url);
			if(source == null){ //如果没有缓存
				source = net.getString(url);
				// Example: with duration HOUR at time T, the written file is accepted by
				// checkCache until T + 3,600,000 ms.
				save(source, url, reqType, duration);
			}
		}
		return serverData.getData(source);
	}
	
	/**
	 * POST方法请求数据
	 * @param callBack  数据返回的回调接口
	 * @param responseValue 服务器数据返回的时候用来标示请求的值
	 * @param url 请求连接
	 * @param vars 要post的数据
	 */
	public boolean post(final DataReceivedCallBack callBack, 
			final int responseValue, final String url, 
			final List<NameValuePair> vars){
		boolean hasData = false;
		if(NetworkManager.isOnline()){
			AsyncTask<Void, Void, Void> task= new AsyncTask<Void, Void, Void>(){

				private Map<String, Object> data;

				@Override
				protected void onPreExecute() {
				}

				@Override
				protected Void doInBackground(Void... params) {
					data = postData(url, vars);
					map = data;
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					if(data != null && !data.isEmpty()){
						callBack.received(data, responseValue);
					}
				}
				
			};
			task.execute();
			hasData = true;
		}else{
			hasData = false;
		}
		return hasData;
	}
	
	/**
	 * 上传数据到指定服务器
	 * @param url	服务器地址
	 * @param vars  上传的数据
	 * @return  返回服务器响应的json数据所形成的map
	 */
	protected Map<String, Object> postData(String url, List<NameValuePair> vars){
		String value = net.getString(url, vars);
		return serverData.getData(value);
	}
	
	/**
	 *  保存到sd卡数据缓存
	 * @param value 要保存的内容
	 * @param url  请求链接（通过此链接获取文件名）
	 * @param durantion 保存时间
	 */
	protected void save(String value, String url, final int reqType, long durantion){
		String md5 = "";
		// Example: SAVE_FOREVER ignores the duration and stores Long.MAX_VALUE, which no clock
		// value can exceed; otherwise 1000 ms at time T gives expiry T + 1000.
		if(SAVE_FOREVER == reqType){
			durantion = Long.MAX_VALUE;
		}else{
			durantion = durantion + Utils.getSystemTime();
		}
		md5 = fileName(url, durantion);
		try {
			File f = new File(Environment.getExternalStorageDirectory().getPath() + "/cache");
			if(!f.exists()){
				f.mkdirs();
			}
			// The leading dot hides the file and is what the checkCache and clearCache filters
			// match on; the expiry follows the MD5 after an underscore.
			File file = new File(Environment.getExternalStorageDirectory().getPath() + "/cache/." + md5);
			FileOutputStream fos = new FileOutputStream(file, false);
			PrintWriter pw = new PrintWriter(fos);
			pw.println(value);
			pw.flush();
			fos.flush();
			pw.close();
			fos.close();
		} catch (Exception e) {
			LogUtil.e(e.getMessage());
		}
	}
	
	/**
	 * 缓存管理，检测是否有缓存数据
	 * @param url
	 * @return
	 */
	protected String checkCache(String url){
		final String md5 = Utils.MD5(url);
		String path = null;
		try {
			path = Environment.getExternalStorageDirectory().getPath()+"/cache/";
			File f = new File(path);
			FilenameFilter filter = new FilenameFilter(){

				@Override
				public boolean accept(File dir, String filename) {
					// Matching on the MD5 prefix alone finds the file whatever expiry suffix it
					// carries.
					return filename.startsWith("." + md5);
				}
				
			};
			File[] files = f.listFiles(filter);
			for(File file : files){
				if(file.isDirectory()){ //跳过文件夹
					continue;
				}
				String name = file.getName();
				String[] nameArray = name.split("_");
				// Index 1 is the expiry timestamp that fileName appended after the underscore.
				long durantion = Long.parseLong(nameArray[1]);
				//检测文件是否过期，如果过期了删除,并返回
				if(durantion < Utils.getSystemTime()){
					file.delete();
					// An expired entry is removed and reported as a miss, so getData fetches again
					// and writes a fresh file.
					return null;
				}
				FileInputStream fis = new FileInputStream(file);
				// Only the first non-directory match is read; any other files for the same URL are
				// not examined.
				return Utils.Stream2String(fis);
			}
		} catch (Exception e) {
			LogUtil.e(e.getMessage());
		}
		return null;
	}
	
	/**
	 * 清理软件缓存
	 */
	public static void clearCache(){
		String path = null;
		try {
			path = Environment.getExternalStorageDirectory().getPath()+"/cache/";
			File f = new File(path);
			FilenameFilter filter = new FilenameFilter(){

				@Override
				public boolean accept(File dir, String filename) {
					// Removes every dot-prefixed file in the cache directory, not only those
					// written by save.
					return filename.startsWith(".");
				}
				
			};
			File[] files = f.listFiles(filter);
			for(File file : files){
				if(file.isDirectory()){ //跳过文件夹
					continue;
				}
				file.delete();
			}
		} catch (Exception e) {
			LogUtil.e(e.getMessage());
		}
	}
	
	/**
	 * 缓存文件的名字
	 * @param url  请求链接（通过此链接获取文件名）
	 * @param durantion 保存时间
	 */
	protected String fileName(String url, long durantion){
		String md5 = Utils.MD5(url);
		md5 = md5 + "_" + durantion;
		return md5;
	}
	
	/**
	 * 解析JSON字符串
	 * @param source  解析值
	 * @return  返回解析后的map
	 */
	public Map<String, Object> parserJson(String source){
		return serverData.getData(source);
	}
}
