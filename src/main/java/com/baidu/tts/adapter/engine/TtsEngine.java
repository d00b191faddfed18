/*
 * Lifecycle-managed engine that accepts TtsRequest objects through enqueue and reports through the
 * TtsListener given to setListener.
 */
package com.baidu.tts.adapter.engine;

import com.baidu.tts.core.listener.TtsListener;
import com.baidu.tts.life.Lifecycle;
import com.baidu.tts.message.TtsRequest;

/**
 * 操作接口
 */

public interface TtsEngine  extends Lifecycle {

    void setListener(TtsListener listener);

    void enqueue(TtsRequest event);
}
