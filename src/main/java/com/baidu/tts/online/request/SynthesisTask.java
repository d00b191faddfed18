/*
 * Runs one online synthesis as a Callable. call delegates to synthesizeWithRetry, which asks the
 * synthesizer for a result with a rising attempt count. Every attempt shares the context built in
 * the constructor, and so one trace id.
 */
package com.baidu.tts.online.request;

import java.util.concurrent.Callable;

class SynthesisTask implements Callable {

    private com.baidu.tts.model.SynthesisRequest listener;

    private RequestContext context;

    final OnlineSynthesizer synthesizer;

    public SynthesisTask(OnlineSynthesizer synthesizer,
            com.baidu.tts.model.SynthesisRequest listener) {
        this.synthesizer = synthesizer;
        this.listener = listener;
        context = new RequestContext(synthesizer);
    }

    @Override
    public Object call() throws Exception {
        return synthesizeWithRetry();
    }

    public com.baidu.tts.engine.result.AudioResult synthesizeWithRetry() throws Exception {
        com.baidu.tts.model.SynthesisResponse result;
        int count = 0;
        // Retry while an attempt yields neither audio nor an error code
        do {
            count++;
            com.baidu.tts.log.util.LogUtil.log("OnlineSynthesizer", "count=" + count);
            result = synthesizer.executeRequest(count, context, listener);
            // A non-null result with no audio and code 0 goes to handleEmptyResult before the next
            // attempt.
            if (isEmptyResult(result)) {
                synthesizer.handleEmptyResult(result);
            }
        } while (!isFinished(result));
        // A null result ends the loop, since isFinished short-circuits, and becomes the
        // ONLINE_ENGINE_CALL_EXCEPTION error result.
        if (result == null) {
            return com.baidu.tts.error.factory.ErrorResultFactory.getInstance().createErrorResult(
                    com.baidu.tts.constants.ErrorCode.ONLINE_ENGINE_CALL_EXCEPTION);
        }
        return result.getAudioResult();
    }


    private boolean isEmptyResult(com.baidu.tts.model.SynthesisResponse result) {
        return result != null && result.getAudioResult() == null && result.getCode() == 0;
    }

    private boolean isFinished(com.baidu.tts.model.SynthesisResponse result) {
        // Stops on null, on audio, on a non-zero code, or on an empty result with negative status.
        // An empty result with status 0 retries.
        return !isEmptyResult(result) || result.getStatus() < 0;
    }
}
