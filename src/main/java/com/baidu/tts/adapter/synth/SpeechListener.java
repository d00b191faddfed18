/*
 * Translates internal TtsResponse callbacks into calls on the adapter's public listener, resolving
 * each response to an utteranceId through the adapter's utteranceIdOf. Synthesis events map to
 * onSynthesizeStart, onSynthesizeDataArrived and onSynthesizeFinish, and play events map to
 * onSpeechStart, onSpeechProgressChanged and onSpeechFinish. Every callback first checks that the
 * listener field is non-null, so events that arrive while no listener is registered are dropped.
 * Errors are converted by the adapter's toResult and reported, except those whose type marks an
 * interrupted authorization.
 */
package com.baidu.tts.adapter.synth;

import com.baidu.tts.core.listener.TtsListener;
import com.baidu.tts.enums.ErrorType;
import com.baidu.tts.message.TtsResponse;
import com.baidu.tts.model.SpeechError;
import com.baidu.tts.tools.log.LoggerProxy;

/**
 * 生命周期回调
 */

class SpeechListener implements TtsListener {

    /**
     * Shared adapter; its listener, utteranceIdOf and toResult are read from it at each event.
     */
    final SpeechSynthesizerAdapter adapter;

    SpeechListener(SpeechSynthesizerAdapter speechSynthesizerAdapter) {
        this.adapter = speechSynthesizerAdapter;
    }

    @Override
    public void onSynthesizeStart(TtsResponse e) {
        if (this.adapter.listener != null) {
            String utteranceId = this.adapter.utteranceIdOf(e);
            this.adapter.listener.onSynthesizeStart(utteranceId);
        }
    }

    @Override
    public void onSynthesizeDataArrived(TtsResponse e) {
        if (this.adapter.listener != null) {
            // 对应合成的utteranceId
            String utteranceId = this.adapter.utteranceIdOf(e);
            // 合成的音频数据
            byte[] data = e.getAudioData();

            // 合成进度
            int progress = e.getProgress();

            this.adapter.listener.onSynthesizeDataArrived(utteranceId, data, progress);
        }
    }

    @Override
    public void onSynthesizeFinished(TtsResponse e) {
        if (this.adapter.listener != null) {
            // 对应合成的utteranceId
            String utteranceId = this.adapter.utteranceIdOf(e);
            this.adapter.listener.onSynthesizeFinish(utteranceId);
        }
    }

    @Override
    public void onPlayStart(TtsResponse e) {
        if (this.adapter.listener != null) {
            // 对应合成的utteranceId
            String utteranceId = this.adapter.utteranceIdOf(e);
            this.adapter.listener.onSpeechStart(utteranceId);
        }
    }

    @Override
    public void onPlayProgressUpdate(TtsResponse e) {
        if (this.adapter.listener != null) {
            // 对应合成的utteranceId
            String utteranceId = this.adapter.utteranceIdOf(e);

            // 播放进度
            int percent = e.getProgress();
            // Play percent comes from the same getProgress accessor that gives synthesis progress
            // in onSynthesizeDataArrived.
            this.adapter.listener.onSpeechProgressChanged(utteranceId,percent);
        }
    }

    @Override
    public void onPlayFinished(TtsResponse e) {
        if (this.adapter.listener != null) {
            // 对应合成的utteranceId
            String utteranceId = this.adapter.utteranceIdOf(e);
            this.adapter.listener.onSpeechFinish(utteranceId);
        }
    }

    // 出错时回调，授权被中断的情况不回调
    @Override
    public void onError(TtsResponse event) {
        // The listener check comes first, so isStopped is not evaluated when no listener is set.
        if (this.adapter.listener != null && !isStopped(event)) {
            // 对应合成的utteranceId
            String utteranceId = this.adapter.utteranceIdOf(event);

            SpeechError result = this.adapter.toResult(event);
            this.adapter.listener.onError(utteranceId, result);
        }
    }

    /**
     * Returns true for the offline, online and mix authorization-interrupted types, and false
     * otherwise. Any exception while reading the type, such as a null error, null error info or a
     * null type reaching the switch, is logged and yields false, so that error is still reported.
     */
    private boolean isStopped(TtsResponse event) {

        boolean isOfflineAuthFailed = false;
        try {
            ErrorType errorType = event.getTtsError().getErrorInfo().getType();
            switch (errorType) {
                case OFFLINE_AUTH_INTERRUPTED_EXCEPTION:
                case ONLINE_AUTH_INTERRUPTED_EXCEPTION:
                case MIX_AUTH_INTERRUPTED_EXCEPTION:
                    isOfflineAuthFailed = true;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LoggerProxy.d("SpeechSynthesizerAdapter",
                    "isStopped exception=" + e.toString());
        }
        return isOfflineAuthFailed;
    }

}
