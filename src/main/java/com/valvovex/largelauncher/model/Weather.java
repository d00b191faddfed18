/*
 * Fetches weather as a list of ContentValues, hands it to a WeatherReceivedCallback, and caches
 * the last parsed result. Callers start with get (a location query), getViaGeo (coordinates) or
 * getViaIP, which first asks the Valvovex service for the device IP and then runs get with it.
 * Network replies arrive in received, tagged CALL_WEATHER or CALL_IP. Weather data goes through
 * parser, is stored with its fetch time and is reported. The callback is one shared field, so each
 * new request redirects any pending reply to the latest handle.
 */
package com.valvovex.largelauncher.model;

import android.content.ContentValues;

import com.valvovex.largelauncher.network.DataReceivedCallBack;
import com.valvovex.largelauncher.network.Server;
import com.valvovex.largelauncher.network.Valvovex;
import com.valvovex.largelauncher.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 天气模块由位置查找跟天气情况查找组成
 * 
 * 天气查找使用网站
 * http://api.worldweatheronline.com/free/v1/weather.ashx
 * 查找之前需要申请key
 * 
 * 天气模块的获取由两步组成：
 * 1. 根据IP获取当前的所在地区位置信息，这里可能会有所在地区不够精确的缺陷
 * 2. 根据获取的地区信息，抓取天气情况，并解析
 * 
 */
public class Weather implements DataReceivedCallBack {
	private final String KEY = "YOUR_WEATHER_API_KEY";
	private final String FORMAT = "format=json";
	private final String URL_HEAD = "http://api.worldweatheronline.com/free/v1/weather.ashx?format=json"
			+ "&key=" + KEY;
	private final String NUM_OF_DAYS = "&num_of_days=5";
	private final String EXTRA = "&extra=localObsTime,isDayTime,utcDateTime";
	private final String INCLUDELOCATION = "&includelocation=yes";
	private Server server;
	private Valvovex valvovex;
	private final int CALL_WEATHER = 1;
	private final int CALL_IP = 2;

	private Map<String, Object> map = null;
	private WeatherReceivedCallback callback = null;
	public static final boolean TEMP_C = true;
	public static final boolean TEMP_F = false;

	/**
	 * 天气内容的列表
	 */
	private List<ContentValues> mCache;
	/**
	 * 上次获取天气的时间
	 */
	private long mExpiredTime = 0;
	private static Weather mSingleton;

	public static synchronized Weather getInstance() {
		if (mSingleton == null) {
			mSingleton = new Weather();
		}
		return mSingleton;
	}

	public Weather() {
		server = new Server();
		valvovex = new Valvovex();
	}

	/**
	 * The cache counts as fresh while now is before the last fetch time plus duration. With
	 * mExpiredTime still 0 the sum is just duration, so the first call fetches. After a fetch at
	 * time T with the 6-hour default, calls before T + 21,600,000 ms reuse the cache.
	 */
	private boolean isExpired(long duration) {
		boolean expired = false;
		long now = Utils.getSystemTime();
		long expiredTime = mExpiredTime + duration;
		if (expiredTime <= now) {
			expired = true;
		}
		return expired;
	}

	public interface WeatherReceivedCallback {
		void weatherReceived(List<ContentValues> weathers);
	}

	/**
	 * When the cache is fresh, this returns true without using the network, after calling the
	 * handle synchronously with mCache. Otherwise it returns what the Server request reports, and
	 * the result arrives later through received.
	 */
	public boolean get(WeatherReceivedCallback handle, String query,
			Long duration) {
		boolean network = true;
		setCallbackHandle(handle);
		if (!isExpired(duration)) {
			getCallbackHandle().weatherReceived(mCache);
		} else {
			// The request asks for five days of forecast plus location, which matches the five
			// days that parser reads.
			String url = URL_HEAD + NUM_OF_DAYS + EXTRA + INCLUDELOCATION
					+ "&q=" + query;
			network = server.get(this, CALL_WEATHER, url, 3,
					duration);
		}
		return network;
	}

	public boolean get(WeatherReceivedCallback handle, String query) {
		// The default freshness window is 6 hours: 3,600,000 ms per hour times 6.
		return get(handle, query, 3600000L * 6L);
	}

	public boolean getViaIP(WeatherReceivedCallback handle) {
		setCallbackHandle(handle);
		// An IP reply starts a second request, for weather, with the default window, so the handle
		// is called only after both round trips.
		return valvovex.get(this, CALL_IP, "geo", "ip", "", 2, 0l);
	}

	public boolean getViaGeo(WeatherReceivedCallback handle, String latitude,
			String longitude) {
		// Builds a "latitude,longitude" query; for example, 31.2 and 121.5 give "31.2,121.5".
		String q = new StringBuilder(String.valueOf(latitude)).append(",").append(longitude)
				.toString();
		return get(handle, q);
	}

	@Override
	public void received(Map<String, Object> data, int id) {
		// Empty replies are ignored. A reply that parser cannot read leaves the cache and fetch
		// time unchanged and triggers no callback at all.
		if (!data.isEmpty()) {
			switch (id) {
			case CALL_WEATHER:
				List<ContentValues> list = parser(data);
				if (list != null) {
					mCache = list;
					// Recording the fetch time here starts the freshness window that isExpired
					// checks.
					mExpiredTime = Utils.getSystemTime();
					getCallbackHandle().weatherReceived(mCache);
				}
				break;
			case CALL_IP:
				if (data.containsKey("ip")) {
					String ip = (String) data.get("ip");
					get(getCallbackHandle(), ip);
				}
				break;
			default:
				break;
			}
		}
	}

	private void setCallbackHandle(WeatherReceivedCallback handle) {
		callback = handle;
	}

	private WeatherReceivedCallback getCallbackHandle() {
		return (callback != null) ? callback : null;
	}

	@SuppressWarnings("unchecked")
	private List<ContentValues> parser(Map<String, Object> data) {
		Map<String, Object> weatherMap= null;
		String buffer = null;

		List<ContentValues> list = null;

		if ((data != null) && (data.size() != 0)) {
			try {
				list = new ArrayList<ContentValues>();
				ContentValues value = new ContentValues();
				// 最外层的 "data" 节点
				weatherMap = (Map<String, Object>) data.get("data");

				List<Object> request = (List<Object>) weatherMap.get("request");
				List<Object> nearest_area = (List<Object>) weatherMap
						.get("nearest_area");
				List<Object> current_condition = (List<Object>) weatherMap
						.get("current_condition");
				List<Object> weather = (List<Object>) weatherMap.get("weather");

				String type = (String) ((Map<String, Object>) request.get(0))
						.get("type");
				String query = (String) ((Map<String, Object>) request.get(0))
						.get("query");

				value.put("type", type);
				value.put("query", query);
				// 1. 位置信息
				Map<String, Object> locationMap = (Map<String, Object>) nearest_area
						.get(0);
				String region = (String) ((Map<String, Object>) ((List<Object>) locationMap
						.get("region")).get(0)).get("value");
				value.put("region", region);
				String longitude = (String) locationMap.get("longitude");
				value.put("longitude", longitude);

				String latitude = (String) locationMap.get("latitude");
				value.put("latitude", latitude);

				buffer = (String) ((Map<String, Object>) ((List<Object>) locationMap
						.get("weatherUrl")).get(0)).get("value");
				value.put("weatherUrl", buffer);
				buffer = (String) ((Map<String, Object>) ((List<Object>) locationMap
						.get("areaName")).get(0)).get("value");
				value.put("areaName", buffer);
				buffer = (String) ((Map<String, Object>) ((List<Object>) locationMap
						.get("country")).get(0)).get("value");
				value.put("country", buffer);
				buffer = (String) locationMap.get("population");
				value.put("population", buffer);

				// 2. 当前天气信息
				Map<String, Object> condition = (Map<String, Object>) current_condition
						.get(0);
				buffer = (String) condition.get("cloudcover");
				value.put("cloudcover", buffer);
				buffer = (String) condition.get("observation_time");
				value.put("observation_time", buffer);
				buffer = (String) condition.get("pressure");
				value.put("pressure", buffer);
				buffer = (String) condition.get("temp_C");
				value.put("temp_C", buffer);
				buffer = (String) condition.get("visibility");
				value.put("visibility", buffer);
				buffer = (String) condition.get("temp_F");
				value.put("temp_F", buffer);
				buffer = (String) condition.get("windspeedMiles");
				value.put("windspeedMiles", buffer);
				buffer = (String) condition.get("precipMM");
				value.put("precipMM", buffer);
				buffer = (String) condition.get("winddir16Point");
				value.put("winddir16Point", buffer);
				buffer = (String) condition.get("winddirDegree");
				value.put("winddirDegree", buffer);
				buffer = (String) condition.get("humidity");
				value.put("humidity", buffer);
				buffer = (String) condition.get("localObsDateTime");
				value.put("localObsDateTime", buffer);
				buffer = (String) condition.get("windspeedKmph");
				value.put("windspeedKmph", buffer);
				buffer = (String) condition.get("weatherCode");
				value.put("weatherCode", buffer);
				String weatherCode = buffer;
				
				// Description and icon become derived names rather than service text. For example,
				// weather code 113 by day gives weatherDesc code_113 and weatherIconUrl
				// day_113_lg; at night the icon is night_113_lg.
				buffer = ((String) "code_" + buffer);
				value.put("weatherDesc", buffer);
				// 图标地址不直接使用，图标名由天气代码生成
				buffer = (String) ((Map<String, Object>) ((List<Object>) condition
						.get("weatherIconUrl")).get(0)).get("value");
				if(Utils.isDaytime() == false) {
					// 夜间
					buffer = new StringBuilder("night_").append(weatherCode).append("_lg").toString();
				} else {
					// 日间
					buffer = new StringBuilder("day_").append(weatherCode).append("_lg").toString();
				}
				value.put("weatherIconUrl", buffer);
				
				list.add(value);

				int i = 0;
				for (i = 0; i < 5; i++) {
					// Edits the received day map in place, replacing its description and icon
					// entries with the same derived names before copying it.
					weatherMap = (Map<String, Object>) weather.get(i);
					
					weatherMap.remove("weatherDesc");
					buffer = "code_" + weatherMap.get("weatherCode");
					weatherMap.put("weatherDesc", buffer);
					
					weatherMap.remove("weatherIconUrl");
					if(Utils.isDaytime() == false) {
						// 夜间
						buffer = new StringBuilder("night_").append(weatherMap.get("weatherCode")).append("_lg").toString();
					} else {
						// 日间
						buffer = new StringBuilder("day_").append(weatherMap.get("weatherCode")).append("_lg").toString();
					}
					weatherMap.put("weatherIconUrl", buffer);

					Iterator<?> it = weatherMap.keySet().iterator();
					value = new ContentValues();
					while (it.hasNext()) {
						String key = (String) it.next();
						// Every value in a day map is cast to String, so a nested list or a number
						// in the reply makes parser return null.
						buffer = (String) weatherMap.get(key);
						value.put(key, buffer);
					}
					list.add(value);
				}
			} catch (Exception e) {
				list = null;
			}
		}
		return list;
	}
}
