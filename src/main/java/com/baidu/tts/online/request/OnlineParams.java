/*
 * Holds the settings of one online synthesis request as a mutable bean, with defaults for each
 * setting until a setter overrides it. Most setters store their argument unchecked. setAudioCodec
 * instead rejects null and reports that with an error code.
 */
package com.baidu.tts.online.request;

import java.util.HashSet;
import java.util.Set;

public class OnlineParams extends com.baidu.tts.model.BaseParams<OnlineParams> {
    /**
     * Static set shared by all instances and filled once, at class load, with the SPEED parameter
     * key.
     */
    private static Set<String> speedKeys = new HashSet<String>();
    static {
        speedKeys.add(com.baidu.tts.constants.ParamKey.SPEED.getKey());
    }

    public String getSpeaker() {
        return speaker;
    }
    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public String getApiKey() {
        return apiKey;
    }
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Defaults to AMR, and setAudioCodec refuses null, so getAudioCodecName always has a codec to
     * read.
     */
    private com.baidu.tts.constants.AudioCodec audioCodec = com.baidu.tts.constants.AudioCodec.AMR;

    public String getAudioCodecName() {
        return this.audioCodec.getName();
    }
    /**
     * Returns 0 when the codec is stored. For null it keeps the previous codec and returns the
     * code of TTS_PARAMETER_INVALID, so callers must check the result.
     */
    public int setAudioCodec(com.baidu.tts.constants.AudioCodec audioCodec) {
        int result = 0;
        if (audioCodec != null) {
            this.audioCodec = audioCodec;
        } else {
            result = com.baidu.tts.constants.ErrorCode.TTS_PARAMETER_INVALID.getCode();
        }
        return result;
    }

    private String appKey;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * setAudioRate stores any value, null included, and getAudioRateName dereferences it, so
     * callers must pass a non-null rate.
     */
    private com.baidu.tts.constants.AudioSampleRate audioRate = com.baidu.tts.constants.AudioSampleRate.AMR_15K85;


    /**
     * 合成参数返回音频的采样率
     * @return 合成音频的采样率
     */
    public String getAudioRateName() {
        return audioRate.getName();
    }


    /**
     * 设置返回音频的采样率
     * @param audioRate 音频的采样率
     */
    public void setAudioRate(com.baidu.tts.constants.AudioSampleRate audioRate) {
        this.audioRate = audioRate;
    }

    /**
     * Pitch is kept as a string, defaulting to "0".
     */
    private String pitch = "0";

    public String getPitch() {
        return pitch;
    }

    public void setPitch(String pitch) {
        this.pitch = pitch;
    }

    private String deviceId;      // 设备ID
    private String speakerName;   // 发音人
    private String ttsVersion;
    private String text;
    private String sceneName;
    private String tag;
    private String speaker;
    private String apiKey;
    /**
     * Volume defaults to 5 and timeout to 1000; their setters accept any int without range checks.
     */
    private int volume = 5;
    private int timeout = 1000;
    /**
     * Stored as the plain int value of RequestPriority.DEFAULT, so setPriority accepts any int,
     * not only values of that enum.
     */
    private int priority = com.baidu.tts.constants.RequestPriority.DEFAULT.getValue();

    public String getDeviceId() {
        return deviceId;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public String getTtsVersion() {
        return ttsVersion;
    }

    public void setTtsVersion(String ttsVersion) {
        this.ttsVersion = ttsVersion;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }


}
