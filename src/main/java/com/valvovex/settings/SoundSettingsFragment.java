/*
 * Shows three sound toggles, fills them from the host activity's SettingsManager and writes each
 * change back along with an analytics event. Dial sound and incoming-number speech save directly.
 * The speak-text toggle first passes three checks: TTS availability from a system data check
 * answered in onActivityResult, feature unlock with purchase or points exchange through the base
 * class, and engine readiness, which may prepare voice data behind a progress dialog. On pause, a
 * change to the speak-text setting since initViews is posted on the event bus.
 */
package com.valvovex.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import butterknife.Bind;

import com.valvovex.analytics.AnalyticsTracker;
import com.valvovex.base.BasePayFragment;
import com.valvovex.event.EventBus;
import com.valvovex.event.ToggleFlag;
import com.valvovex.tts.TtsManager;
import com.valvovex.pay.AdvancedFeatures;
import com.valvovex.pay.BuyItemDialog;
import com.valvovex.pay.BuyItemListener;
import com.valvovex.view.DialogHelper;
import com.valvovex.view.MyToggleButton;

import java.util.HashMap;

public class SoundSettingsFragment extends BasePayFragment {
  @Bind(R.id.enable_dial_sound_switch) MyToggleButton mEnableDialSoundSwitch;
  @Bind(R.id.speak_text_switch) MyToggleButton mEnableSpeakTextSwitch;
  @Bind(R.id.speak_incoming_number_switch) MyToggleButton mSpeakIncomingNumberSwitch;

  /**
   * Assigned only when the fragment attaches to a SoundSettingsActivity. initViews and every save
   * path use it without a null check, so another host would fail there.
   */
  private SettingsManager settings;
  /**
   * Null until the TTS check settles it; onSpeakTextToggled treats a toggle before the check
   * returns as unavailable.
   */
  private Boolean ttsAvailable = null;
  /**
   * Speak-text state captured in initViews, which onPause compares against to decide whether to
   * post a ToggleFlag.
   */
  private boolean speakTextWasOn;
  /**
   * Also serves as the feature id for unlock checks, purchases, exchanges and onFeatureUnlocked.
   */
  String ttsSettingKey;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof SoundSettingsActivity) {
      settings = ((SoundSettingsActivity) context).getSettings();
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_sound_settings;
  }

  @Override protected void initViews() {
    ttsSettingKey = "enable_tts";
    mEnableDialSoundSwitch.setToggle(settings.isUseDialSound());
    mEnableDialSoundSwitch.setOnToggleChanged(on -> saveDialSound(on));

    mSpeakIncomingNumberSwitch.setToggle(settings.isSpeakIncomingNumber());
    mSpeakIncomingNumberSwitch.setOnToggleChanged(on -> saveSpeakIncomingNumber(on));

    mEnableSpeakTextSwitch.setToggle(settings.isSpeakTextEnabled());
    mEnableSpeakTextSwitch.setOnToggleChanged(on -> onSpeakTextToggled(on));

    speakTextWasOn = settings.isSpeakTextEnabled();

    // In a Chinese locale the system check is skipped and TTS counts as available at once.
    // Otherwise ttsAvailable stays null until onActivityResult or the catch in
    // checkTtsDataInstalled sets it.
    if (!TtsManager.getInstance().isChineseLocale()) {
      checkTtsDataInstalled();
    } else {
      ttsAvailable = true;
    }
  }

  @Override protected void onFeatureUnlocked(String featureId) {
    if (ttsSettingKey.equals(featureId)) {
      mEnableSpeakTextSwitch.toggleOn();
    }
  }

  void saveDialSound(boolean onoff) {
    settings.setUseDialSound(onoff);
    HashMap<String, String> properties = new HashMap<>();
    properties.put("on", Boolean.toString(onoff));
    AnalyticsTracker.trackEvent(getContext(), "dialer_sound", properties);
  }

  void saveSpeakIncomingNumber(boolean saveIncomingNumber) {
    settings.setSpeakIncomingNumber(saveIncomingNumber);
    HashMap<String, String> properties = new HashMap<>();
    properties.put("on", Boolean.toString(saveIncomingNumber));
    AnalyticsTracker.trackEvent(getContext(), "settings_speak_incoming_number", properties);
  }

  @Override public void onPause() {
    if (speakTextWasOn != settings.isSpeakTextEnabled()) {
      EventBus.getInstance().post(new ToggleFlag(settings.isSpeakTextEnabled()));
    }
    super.onPause();
  }

  private void checkTtsDataInstalled() {
    Intent checkIntent = new Intent();
    checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
    try {
      // the result arrives with request code 5000
      startActivityForResult(checkIntent, 5000);
    } catch (ActivityNotFoundException e) {
      ttsAvailable = false;
    }
  }

  /**
   * When turning on, the order matters. An engine that is not available only shows a tip. A locked
   * feature resets the switch and opens the purchase dialog. An engine that is not ready starts
   * voice preparation. Only a ready, unlocked engine saves true at once. Turning off always saves
   * false. Every toggle is tracked, and while the check is pending tts_available is recorded as
   * the string "null".
   */
  private void onSpeakTextToggled(boolean onoff) {
    boolean unlocked = AdvancedFeatures.getInstance().isFeatureUnlocked(ttsSettingKey);

    if (onoff) {
      if (!Boolean.TRUE.equals(ttsAvailable)) {
        DialogHelper.showMessage(getActivity(), R.string.speak_text_not_available_tips);
      } else if (!unlocked) {
        mEnableSpeakTextSwitch.setToggleOff();
        showUnlockDialog();
      } else if (!TtsManager.getInstance().isReady()) {
        ensureTtsLicense();
      } else {
        settings.setSpeakTextEnabled(true);
      }
    } else {
      settings.setSpeakTextEnabled(false);
    }

    HashMap<String, String> properties = new HashMap<>();
    properties.put("on", Boolean.toString(onoff));
    properties.put("tts_available", String.valueOf(ttsAvailable));
    properties.put("unlocked", Boolean.toString(unlocked));
    AnalyticsTracker.trackEvent(getContext(), "settings_button_sound", properties);
  }

  private void showUnlockDialog() {
    showBuyDialog(ttsSettingKey, new BuyItemListener() {
      @Override public void onBuyClicked(BuyItemDialog d, String sku) {
        // Without a billing helper the dialog still closes, but no purchase starts. A purchase
        // uses request code 10001.
        if (billingHelper != null) {
          launchPurchase(ttsSettingKey, 10001, "");
        }
        d.dismiss();
      }

      @Override public void onExchangeClicked(BuyItemDialog d, int points) {
        d.dismiss();
        exchangeItem(ttsSettingKey, points);
      }
    });
  }

  private void ensureTtsLicense() {
    // If voice data is already present, the setting is saved now. Otherwise it is saved in
    // onTtsRegistered once prepareVoice calls back.
    if (!TtsManager.getInstance().isVoiceDataReady()) {
      requestTtsLicense();
    } else {
      settings.setSpeakTextEnabled(true);
    }
  }

  private void requestTtsLicense() {
    DialogHelper.showProgress(getActivity(), getString(R.string.register_tts_tips), true, null);
    TtsManager.getInstance().prepareVoice(result -> onTtsRegistered(result));
  }

  void onTtsRegistered(boolean result) {
    DialogHelper.dismissProgress();
    settings.setSpeakTextEnabled(true);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 5000) {
      // Any result other than a pass opens the system installer, switches the toggle off and marks
      // TTS unavailable. Other request codes go to the base class.
      if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
        ttsAvailable = true;
      } else {
        Intent installIntent = new Intent();
        installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
        startActivity(installIntent);

        mEnableSpeakTextSwitch.setToggleOff();
        ttsAvailable = false;
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }
}
