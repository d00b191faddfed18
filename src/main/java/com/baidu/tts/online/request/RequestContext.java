/*
 * Per-request state: the owning synthesizer, a trace id generated once at construction, and
 * mutable content.
 */
package com.baidu.tts.online.request;

class RequestContext {
    final OnlineSynthesizer request;
    public RequestContext(OnlineSynthesizer request) {
        this.request = request;
        traceId = com.baidu.tts.util.IdGenerator.generateId();
    }
    String traceId;
    String content;
}
