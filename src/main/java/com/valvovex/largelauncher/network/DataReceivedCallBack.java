/*
 * Receives a parsed server response map plus the request's identifying flag.
 */
package com.valvovex.largelauncher.network;

import java.util.Map;

/**
 * 云端数据返回时候的回调
 */
public interface DataReceivedCallBack {
	
	public void received(Map<String, Object> map, int flag);
}
