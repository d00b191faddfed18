/*
 * Relays synthesis start, data and finish events to the adapter's player, with the adapter's
 * shouldForward deciding for each event whether it is passed on. Error and stop events are dropped
 * here, so the player never receives them through this listener.
 */
package com.baidu.tts.adapter.engine;

import com.baidu.tts.message.TtsResponse;
import com.baidu.tts.modules.synthesizer.OnSynthesizeListener;

/**
 * 把合成的结果转给播放器，是否转发由shouldForward决定
 */
class ForwardCallback implements OnSynthesizeListener {

    /**
     * Shared adapter: its shouldForward is consulted and its player receives each event that
     * passes.
     */
    final TtsAdapter adapter;

    ForwardCallback(TtsAdapter ttsAdapter) {
        this.adapter = ttsAdapter;
    }

    @Override
    public void onSynthesizeStart(TtsResponse event) {
        if (this.adapter.shouldForward(event)) {
            this.adapter.player.put(event);
        }

    }

    @Override
    public void onSynthesizeFinished(TtsResponse event) {
        if (this.adapter.shouldForward(event)) {
            this.adapter.player.put(event);
        }

    }

    @Override
    public void onSynthesizeDataArrived(TtsResponse event) {
        if (this.adapter.shouldForward(event)) {
            this.adapter.player.put(event);
        }
    }

    @Override
    public void onError(TtsResponse event) {
        // 错误不转给播放器
    }

    @Override
    public void onSynthesizeStop(TtsResponse event) {
        // 停止不转给播放器
    }
}
