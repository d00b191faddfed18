/*
 * Generic response envelope holding a success flag, error code, message, per-key error message
 * lists, a locate string and typed data.
 */
package com.valvovex.server.entity;

import java.util.ArrayList;
import java.util.HashMap;

public class ApiResult<T> {
    public static final String SUCCESS = "success";
    public boolean isSuccess = false;
    public int errorCode = 0;
    public String message = null;
    public HashMap<String, ArrayList<String>> errMessages = null;
    public String locate = null;
    public T data = null;
}
