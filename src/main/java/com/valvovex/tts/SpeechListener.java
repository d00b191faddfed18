package com.valvovex.tts;

/**
 * Told by TtsManager when the text it was given starts and ends being spoken.
 */
public interface SpeechListener {
    /**
     * Called on the main thread, and only for the text last given to speak.
     */
    void onSpeechStart();

    void onSpeechEnd();
}
