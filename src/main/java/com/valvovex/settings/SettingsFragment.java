/*
 * Runs the main settings screen: a launcher lock toggle, a speak-text toggle, and buttons that
 * open other settings screens or the app's store page. onAttach takes the SettingsManager and
 * message callback from a BaseSettingsActivity host, and initViews depends on that having
 * happened. Both toggles go through an apply method that checks whether the feature is unlocked
 * and opens a buy dialog if it is not; onFeatureUnlocked later turns the matching toggle back on.
 * Speak text also depends on the result of a text-to-speech voice data check, which arrives in
 * onActivityResult. onPause compares the speak setting with the value saved in initViews and posts
 * a ToggleFlag event if it changed.
 */
package com.valvovex.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.moez.qksms.ui.SmsMainActivity;
import com.valvovex.R;
import com.valvovex.analytics.AnalyticsTracker;
import com.valvovex.base.BasePayFragment;
import com.valvovex.event.EventBus;
import com.valvovex.event.ToggleFlag;
import com.valvovex.pay.AdvancedFeatures;
import com.valvovex.pay.BuyItemDialog;
import com.valvovex.pay.BuyItemListener;
import com.valvovex.settings.backup.BackupFragment;
import com.valvovex.tts.TtsManager;
import com.valvovex.utils.FragmentUtils;
import com.valvovex.view.DialogHelper;
import com.valvovex.view.MyToggleButton;

import java.util.HashMap;

public class SettingsFragment extends BasePayFragment
{
    /**
     * Marks the voice data check so that onActivityResult handles it here and sends every other
     * request code on to the base class.
     */
    private static final int REQ_CHECK_TTS_DATA = 5000;

    private SettingsManager settings;
    /**
     * Set only when the host is a BaseSettingsActivity and cleared in onDetach, so onClick and
     * go2Market must run while the fragment is attached.
     */
    private BaseSettingsActivity callback;

    @Bind(R.id.enable_launcher_lock) MyToggleButton mLauncherLock;
    @Bind(R.id.btnAdvanceSetting) View mAdvancedSettingsBtn;
    @Bind(R.id.android_settings_btn) View mAndroidSettingsBtn;
    @Bind(R.id.phone_settings_btn) View mPhoneSettingsBtn;
    @Bind(R.id.message_settings_btn) View mMessageSettingsBtn;
    @Bind(R.id.backup_btn) View mBackupBtn;
    @Bind(R.id.theme_btn) View mThemeBtn;
    @Bind(R.id.time_settings_btn) View mTimeBtn;
    @Bind(R.id.sound_btn) View mSoundBtn;
    @Bind(R.id.enable_speak_switch) MyToggleButton mEnableSpeakTextSwitch;

    /**
     * Three states. Null means the voice data check has not answered yet, and applySpeakText
     * treats that as not available.
     */
    private Boolean ttsAvailable = null;
    /**
     * Used as the SKU id passed to buyFeature and matched in onFeatureUnlocked; its value, set in
     * initViews, is the same literal that applyLauncherLock looks up.
     */
    private String launcherLockKey;
    private String speakTextKey;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof BaseSettingsActivity) {
            this.callback = (BaseSettingsActivity) context;
            this.settings = this.callback.getSettings();
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        callback = null;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_settings;
    }

    @Override
    protected void initViews()
    {
        this.launcherLockKey = "launcher_lock";
        this.speakTextKey = "enable_tts";

        // The saved value goes through the same check as a tap: if it is on while the feature is
        // still locked, the toggle is switched off and the buy dialog opens as the screen loads.
        applyLauncherLock(settings.isLauncherLockEnabled());
        mLauncherLock.setOnToggleChanged(on -> applyLauncherLock(on));

        // For a Chinese locale the check is skipped and speech counts as available at once;
        // otherwise ttsAvailable stays null until onActivityResult or checkTtsData sets it.
        if (!TtsManager.getInstance().isChineseLocale()) {
            checkTtsData();
        }
        else {
            this.ttsAvailable = true;
        }
        // Restores the switch directly, without applySpeakText, so loading the screen neither
        // checks the purchase nor changes the setting.
        mEnableSpeakTextSwitch.setToggle(settings.isSpeakTextEnabled());
        mEnableSpeakTextSwitch.setOnToggleChanged(on -> applySpeakText(on));

        // This snapshot is compared later in onPause to decide whether to broadcast a change, so it
        // must be taken after settings are loaded.
        this.speakTextInitial = settings.isSpeakTextEnabled();
    }

    private boolean speakTextInitial;

    @Override
    public void onPause()
    {
        // Example: speaking was off when the screen opened and the user turned it on, so the
        // values differ and ToggleFlag(true) is posted; turning it on and off again posts nothing.
        if (this.speakTextInitial != settings.isSpeakTextEnabled()) {
            EventBus.getInstance().post(new ToggleFlag(settings.isSpeakTextEnabled()));
        }
        super.onPause();
    }

    /**
     * If the lock is requested but not bought, the toggle is put back off and the saved setting is
     * left alone; otherwise the value is saved and every other settings control is enabled or
     * disabled. Example: on=true with the feature locked sends the event on=true, unlocked=false
     * while the setting stays off.
     */
    void applyLauncherLock(boolean on)
    {
        boolean wasUnlocked = AdvancedFeatures.getInstance().isFeatureUnlocked("launcher_lock");

        if (on && !wasUnlocked) {
            mLauncherLock.setToggleOff();
            buyFeature(launcherLockKey);
        }
        else {
            settings.setLauncherLockEnabled(on);
            mLauncherLock.setToggle(on);

            // while locked, the other settings can't be changed
            boolean enabled = !on;
            // Feedback, about, donate, rate and update buttons are not in this list, so they still
            // work while the lock is on.
            mAdvancedSettingsBtn.setEnabled(enabled);
            mAndroidSettingsBtn.setEnabled(enabled);
            mThemeBtn.setEnabled(enabled);
            mTimeBtn.setEnabled(enabled);
            mSoundBtn.setEnabled(enabled);
            mEnableSpeakTextSwitch.setEnabled(enabled);
            mPhoneSettingsBtn.setEnabled(enabled);
            mMessageSettingsBtn.setEnabled(enabled);
            mBackupBtn.setEnabled(enabled);
        }

        // The event is sent on every call, including the one initViews makes when the screen
        // loads.
        HashMap<String, String> map = new HashMap<>();
        map.put("on", Boolean.toString(on));
        map.put("unlocked", Boolean.toString(wasUnlocked));
        AnalyticsTracker.trackEvent(getContext(), "settings_locker", map);
    }

    /**
     * Turning on is checked in order: voice data available, feature bought, engine ready. Only the
     * last step, or enableSpeakTextWithPurchase, saves true. If voice data is unavailable, only a
     * message is shown and the saved setting stays as it was. Turning off always saves false.
     */
    void applySpeakText(boolean on)
    {
        boolean wasUnlocked = AdvancedFeatures.getInstance().isFeatureUnlocked(speakTextKey);
        if (on) {
            if (!Boolean.TRUE.equals(ttsAvailable)) {
                DialogHelper.showMessage(getActivity(), R.string.text_tts_unavailable);
            }
            else if (!wasUnlocked) {
                mEnableSpeakTextSwitch.setToggleOff();
                buyFeature(speakTextKey);
            }
            else if (!TtsManager.getInstance().isReady()) {
                enableSpeakTextWithPurchase();
            }
            else {
                settings.setSpeakTextEnabled(true);
            }
        }
        else {
            settings.setSpeakTextEnabled(false);
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("on", Boolean.toString(on));
        // Records "null" if ttsAvailable has not been answered yet.
        map.put("tts_available", String.valueOf(ttsAvailable));
        map.put("unlocked", Boolean.toString(wasUnlocked));
        AnalyticsTracker.trackEvent(getContext(), "settings_button_sound", map);
    }

    /**
     * Downloads voice data first if it is missing; otherwise it saves speaking as enabled straight
     * away.
     */
    private void enableSpeakTextWithPurchase()
    {
        if (!TtsManager.getInstance().isVoiceDataReady()) {
            downloadTtsVoice();
        }
        else {
            settings.setSpeakTextEnabled(true);
        }
    }

    private void downloadTtsVoice()
    {
        DialogHelper.showProgress(getActivity(), getString(R.string.text_download_tts_lang), true, null);
        // The progress dialog opened just above stays visible until prepareVoice calls back into
        // onPurchaseResult.
        TtsManager.getInstance().prepareVoice(ready -> onPurchaseResult(ready));
    }

    /**
     * Closes the progress dialog and saves speaking as enabled whatever value the callback passes
     * in.
     */
    void onPurchaseResult(boolean result)
    {
        DialogHelper.dismissProgress();
        settings.setSpeakTextEnabled(true);
    }

    /**
     * skuId is captured by both dialog callbacks, so a purchase or exchange always applies to the
     * feature that opened the dialog.
     */
    private void buyFeature(final String skuId)
    {
        showBuyDialog(skuId, new BuyItemListener() {
            @Override
            public void onBuyClicked(BuyItemDialog dialog, String itemId)
            {
                // A purchase is launched only when the base class has a billingHelper, with
                // request code 10001; the dialog is closed either way.
                if (billingHelper != null) {
                    launchPurchase(skuId, 10001, "");
                }
                dialog.dismiss();
            }

            @Override
            public void onExchangeClicked(BuyItemDialog dialog, int score)
            {
                dialog.dismiss();
                // The exchange button pays with score: exchangeItem gets the score count.
                exchangeItem(skuId, score);
            }
        });
    }

    @OnClick({
            R.id.btnAdvanceSetting,
            R.id.android_settings_btn,
            R.id.phone_settings_btn,
            R.id.message_settings_btn,
            R.id.backup_btn,
            R.id.theme_btn,
            R.id.time_settings_btn,

            R.id.feedback_setting_btn,
            R.id.about_setting_btn,
            R.id.donate_btn})
    public void onClick(View v)
    {
        // Each branch shows a hint through callback and, except for backup, builds the Intent to
        // start.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btnAdvanceSetting:
                intent = new Intent(getActivity(), AdvancedSettingActivity.class);
                callback.showMessageById(R.string.toast_hint_for_advanced);
                break;
            case R.id.android_settings_btn:
                intent = new Intent(Settings.ACTION_SETTINGS);
                callback.showMessageById(R.string.toast_hint_for_settings);
                break;
            case R.id.phone_settings_btn:
                intent = new Intent(getActivity(), PhoneSettingsActivity.class);
                callback.showMessageById(R.string.toast_hint_for_phone);
                break;
            case R.id.message_settings_btn:
                intent = new Intent(getActivity(), SmsMainActivity.class);
                Bundle bundle = new Bundle();
                // SmsMainActivity receives "type" set to 2 in its extras.
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                callback.showMessageById(R.string.toast_hint_for_sms);
                break;
            case R.id.theme_btn:
                intent = new Intent(getActivity(), ThemeActivity.class);
                callback.showMessageById(R.string.toast_hint_for_theme);
                break;
            case R.id.time_settings_btn:
                intent = new Intent(getActivity(), TimeAndTempSettingsActivity.class);
                callback.showMessageById(R.string.toast_hint_for_time);
                break;

            case R.id.backup_btn:
                // Backup opens as a fragment in this activity instead of a new activity, so intent
                // stays null on this path.
                FragmentUtils.addFragment(getFragmentManager(), new BackupFragment(), true);
                callback.showMessageById(R.string.toast_hint_for_data_backup);
                break;

            case R.id.about_setting_btn:
                intent = new Intent(getActivity(), AboutActivity.class);
                callback.showMessageById(R.string.toast_hint_for_about);
                break;
            case R.id.donate_btn:
                intent = new Intent(getActivity(), DonateActivity.class);
                callback.showMessageById(R.string.toast_hint_for_donate);
                break;
            case R.id.feedback_setting_btn:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                callback.showMessageById(R.string.toast_hint_for_about_feedback);
                break;
        }
        // intent is null for backup and for any id not listed, so nothing is started then.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @OnClick({R.id.rate_btn, R.id.check_update_setting_btn})
    public void go2Market(View v)
    {
        switch (v.getId()) {
            case R.id.rate_btn:
                callback.showMessageById(R.string.toast_hint_for_rate);
                AnalyticsTracker.trackEvent(getContext(), "settings_rate");
                break;
            case R.id.check_update_setting_btn:
                callback.showMessageById(R.string.toast_hint_for_about_check_for_new_version);
                AnalyticsTracker.trackEvent(getContext(), "settings_check_new");
                break;
        }

        // The package name of the running app makes this a link to its own store listing.
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(it);
        } catch (ActivityNotFoundException e) {
            // no google play, use browser instead
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
        }
    }

    @Override
    protected void onFeatureUnlocked(String skuId)
    {
        // Only the two known SKUs are handled; any other skuId is ignored.
        if (launcherLockKey.equals(skuId)) {
            mLauncherLock.setToggleOn();
        }
        else if (speakTextKey.equals(skuId)) {
            mEnableSpeakTextSwitch.setToggleOn();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == REQ_CHECK_TTS_DATA) {
            // Any result other than a pass, as well as the installer being opened, leaves speech
            // marked unavailable and the switch off for this screen.
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                this.ttsAvailable = true;
            }
            else {
                Intent installTtsData = new Intent();
                installTtsData.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                try {
                    // If no activity can install voice data, the error is ignored and the switch
                    // is still turned off below.
                    startActivity(installTtsData);
                } catch (ActivityNotFoundException e) { }
                // disable speak text
                mEnableSpeakTextSwitch.setToggleOff();
                this.ttsAvailable = false;
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The result arrives later in onActivityResult under REQ_CHECK_TTS_DATA. If no activity
     * handles the check, speech is marked unavailable at once.
     */
    private void checkTtsData()
    {
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            startActivityForResult(checkIntent, REQ_CHECK_TTS_DATA);
        } catch (ActivityNotFoundException e) {
            // intent not found, set to false
            this.ttsAvailable = false;
        }
    }

}
