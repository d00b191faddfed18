/*
 * Base activity that keeps font scale at 1, makes taps on the empty content area hide the
 * keyboard, and speaks messages through the shared text-to-speech manager when speech is on.
 * onCreate subscribes to the app event bus, and each event passes through SubscriptionCallback to
 * handleSettingEvent, which keeps speakTextEnabled in step with ToggleFlag events. That
 * subscription is held in a composite that onDestroy unsubscribes, so anything added with
 * addSubscription lasts until the activity is destroyed. Resume, pause and stop reach the speech
 * manager only while sessionTracked is true.
 */
package com.valvovex.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import com.valvovex.analytics.AnalyticsTracker;
import com.valvovex.common.log.MiscUtils;
import com.valvovex.tts.TtsManager;
import com.valvovex.event.EventBus;
import com.valvovex.event.ToggleFlag;
import com.valvovex.settings.SettingsManager;
import com.umeng.message.PushAgent;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    /**
     * Read from settings in onCreate, then overwritten by each ToggleFlag event; showMessage
     * speaks only while it is true.
     */
    protected boolean speakTextEnabled;

    protected CompositeSubscription subscriptions;
    protected Subscription subscription;
    /**
     * False by default; this class never sets it, so resume, pause and stop leave the speech
     * manager alone until a subclass sets it.
     */
    protected boolean sessionTracked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Forcing fontScale to 1 and pushing the configuration back keeps layouts at design size
        // whatever the system font size setting is.
        config.fontScale = 1f;
        res.updateConfiguration(config, dm);

        View contentView = findViewById(android.R.id.content);
        // A tap that hits no focusable child lands on the content root, which hides the keyboard
        // and pulls focus away from text fields.
        contentView.setOnClickListener(ViewClickListener.create(this));
        contentView.requestFocus();
        PushAgent.getInstance(this).onAppStart();

        subscriptions = new CompositeSubscription();
        subscription = EventBus.getInstance().observe(Schedulers.computation())
                .subscribe(SubscriptionCallback.create(this));
        // Adding it to the composite ties its lifetime to onDestroy.
        addSubscription(subscription);

        speakTextEnabled = SettingsManager.getInstance().isSpeakTextEnabled();
    }

    void onViewClicked(View v) {
        MiscUtils.hideKeyboard(this);
        v.requestFocus();
    }

    /**
     * Only ToggleFlag events change state; any other event type is ignored.
     */
    void handleSettingEvent(Object event) {
        if (event instanceof ToggleFlag) {
            ToggleFlag toggle = (ToggleFlag) event;
            speakTextEnabled = toggle.enabled;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The scale is reset again here because a configuration change would otherwise bring back
        // the system font scale; speech also follows the new locale.
        newConfig.fontScale = 1f;
        TtsManager.getInstance().updateLocale(newConfig.locale);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.onActivityResume(this);

        if (sessionTracked) {
            TtsManager.getInstance().resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onActivityPause(this);

        if (sessionTracked) {
            TtsManager.getInstance().pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (sessionTracked) {
            TtsManager.getInstance().stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Ends every added subscription so the event bus no longer calls back into a destroyed
        // activity.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    public void showMessageById(int messageId) {
        String message = getString(messageId);
        showMessage(message);
    }

    /**
     * Nothing is shown on screen; the message is only spoken, and it is dropped when speech is
     * off.
     */
    public void showMessage(String message) {
        if (speakTextEnabled) {
            TtsManager.getInstance().speak(message, null);
        }
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
