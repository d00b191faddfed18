/*
 * Passes player start, progress and finish events back to the adapter's synthesizer field, and
 * skips them while that field is null. Only the finish call is wrapped, so an exception thrown
 * there is logged under the tag "TtsAdapter" instead of propagating back into the player's
 * callback.
 */
package com.baidu.tts.adapter.engine;

import android.util.Log;

import com.baidu.tts.message.TtsResponse;
import com.baidu.tts.modules.player.OnPlayListener;

class PlayCallback implements OnPlayListener {

    final TtsAdapter adapter;

    PlayCallback(TtsAdapter ttsAdapter) {
        super();
        this.adapter = ttsAdapter;
    }

    @Override
    public void onPlayStart(TtsResponse event) {
        if (this.adapter.synthesizer != null) {
            this.adapter.synthesizer.onPlayStart(event);
        }

    }

    @Override
    public void onPlayProgressUpdate(TtsResponse event) {

        if (this.adapter.synthesizer != null) {
            this.adapter.synthesizer.onPlayProgressUpdate(event);
        }

    }

    @Override
    public void onPlayFinished(TtsResponse event) {
        // The field is read on every event, so any event that arrives while synthesizer is null is
        // silently dropped.
        if (this.adapter.synthesizer != null) {
            try {
                this.adapter.synthesizer.onPlayFinished(event);
            } catch (Exception e) {
                Log.e("TtsAdapter", "onPlayFinished exception e=" + e.toString());
            }

        }

    }
}
