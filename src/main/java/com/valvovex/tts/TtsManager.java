package com.valvovex.tts;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import com.valvovex.LauncherApplication;
import com.valvovex.common.ResultListener;

import java.util.HashMap;
import java.util.Locale;

/**
 * Speaks text with the system TextToSpeech engine in the language of the device. It speaks
 * whatever it is given: whether speaking is wanted is for the callers to check.
 */
public class TtsManager implements TextToSpeech.OnInitListener {

    /**
     * Made lazily by getInstance.
     */
    private static TtsManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextToSpeech tts;
    private boolean initialized = false;
    private boolean ready = false;
    private Locale locale;

    private SpeechListener listener;
    /** The text being spoken, kept so that resume can say it again after pause. */
    private String speakingText;
    private String pausedText;
    private int utteranceCount = 0;
    private ResultListener pendingPrepare;

    private TtsManager(Context context) {
        // Holds the application context, so the singleton keeps no activity alive.
        this.context = context.getApplicationContext();
        this.locale = context.getResources().getConfiguration().locale;
        // Starts asynchronously; onInit reports whether the engine came up.
        tts = new TextToSpeech(this.context, this);
    }

    public static TtsManager getInstance() {
        if (instance == null) {
            synchronized (TtsManager.class) {
                if (instance == null) {
                    instance = new TtsManager(LauncherApplication.getInstance());
                }
            }
        }
        return instance;
    }

    @Override
    public void onInit(int status) {
        // Set even on failure, so prepareVoice can tell a failed engine from one still starting.
        initialized = true;
        ready = status == TextToSpeech.SUCCESS;
        if (ready) {
            tts.setLanguage(locale);
            tts.setOnUtteranceProgressListener(new ProgressListener());
        }
        // Answers a prepareVoice that came before onInit. The field is cleared first so the
        // listener is called once.
        if (pendingPrepare != null) {
            ResultListener resultListener = pendingPrepare;
            pendingPrepare = null;
            finishPrepare(resultListener);
        }
    }

    /**
     * Replaces whatever is being spoken. The listener, which may be null, hears of this text only.
     */
    public void speak(String text, SpeechListener listener) {
        // The listener is replaced before the ready check, so even text that is not spoken drops
        // the old listener.
        this.listener = listener;
        // New text drops any paused text.
        pausedText = null;
        if (!ready || TextUtils.isEmpty(text)) {
            return;
        }
        speakingText = text;
        HashMap<String, String> params = new HashMap<>();
        // Each speak takes the next id: after two earlier calls this one is "3". Reports for older
        // ids are ignored.
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, String.valueOf(++utteranceCount));
        // QUEUE_FLUSH drops whatever is queued or being spoken.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
    }

    public void clearListener() {
        listener = null;
    }

    public void stop() {
        // Both are cleared, so a resume after stop does nothing.
        speakingText = null;
        pausedText = null;
        if (ready) {
            tts.stop();
        }
    }

    /**
     * Stops speaking, keeping the text so that resume starts it again.
     */
    public void pause() {
        // Only text still being spoken can be paused; once onUtteranceEnd has cleared speakingText
        // this does nothing.
        if (speakingText != null && ready) {
            pausedText = speakingText;
            speakingText = null;
            tts.stop();
        }
    }

    public void resume() {
        if (pausedText != null) {
            // Starts the text again from the beginning, with the current listener.
            speak(pausedText, listener);
        }
    }

    public void updateLocale(Locale locale) {
        this.locale = locale;
        // Before the engine is ready, the locale is only kept; onInit applies it.
        if (ready) {
            tts.setLanguage(locale);
        }
    }

    public boolean isChineseLocale() {
        // Compares the language only, so zh_CN and zh_TW both count.
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage());
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Whether the engine has the voice data of the current language.
     */
    public boolean isVoiceDataReady() {
        // LANG_AVAILABLE is 0, country and variant matches are higher, and missing data or an
        // unsupported language are negative.
        return ready && tts.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE;
    }

    /**
     * Makes the voice of the current language ready and reports whether it is. An engine that
     * failed to start is started again; missing voice data opens the engine's installer, and the
     * result is then false.
     */
    public void prepareVoice(ResultListener resultListener) {
        if (!initialized) {
            // A second call before onInit replaces the first listener, which then never hears
            // back.
            pendingPrepare = resultListener;
        } else if (!ready) {
            // Cleared so that later calls wait for the new engine's onInit.
            initialized = false;
            pendingPrepare = resultListener;
            tts = new TextToSpeech(context, this);
        } else {
            finishPrepare(resultListener);
        }
    }

    private void finishPrepare(ResultListener resultListener) {
        boolean voiceReady = isVoiceDataReady();
        // The installer opens only when the engine is up but the voice is missing. A failed engine
        // just reports false.
        if (ready && !voiceReady) {
            Intent install = new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
            // Needed because the context is the application, not an activity.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Opens only if some app handles the install action.
            if (install.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(install);
            }
        }
        // False even when the installer was opened; the caller must ask again after the install.
        resultListener.onResult(voiceReady);
    }

    void onUtteranceStart(String utteranceId) {
        // Only reports for the latest speak reach the listener.
        if (String.valueOf(utteranceCount).equals(utteranceId) && listener != null) {
            listener.onSpeechStart();
        }
    }

    void onUtteranceEnd(String utteranceId) {
        if (String.valueOf(utteranceCount).equals(utteranceId)) {
            // Clearing this leaves a later pause nothing to keep.
            speakingText = null;
            if (listener != null) {
                listener.onSpeechEnd();
            }
        }
    }

    /**
     * The engine reports on its own thread; the reports are handed on on the main thread.
     */
    private class ProgressListener extends UtteranceProgressListener {
        @Override
        public void onStart(final String utteranceId) {
            handler.post(() -> onUtteranceStart(utteranceId));
        }

        @Override
        public void onDone(final String utteranceId) {
            handler.post(() -> onUtteranceEnd(utteranceId));
        }

        @Override
        public void onError(final String utteranceId) {
            // An error ends the text the same way as done.
            handler.post(() -> onUtteranceEnd(utteranceId));
        }
    }
}
