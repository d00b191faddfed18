package com.umeng.message;

/**
 * Stand-in for Umeng Push 2.x's IUmengRegisterCallback (the SDK is not served by any registry):
 * told the device token once PushAgent.enable has registered the device.
 */
public interface IUmengRegisterCallback {
    void onRegistered(String deviceToken);
}
