/*
 * Runs a dialer screen. Keypad presses append their label to a phone number view, delete removes
 * the last character or clears everything on a long press, and the dial button starts a call. When
 * enabled in settings, each keypad press plays a tone from a SoundPool, found through a map from
 * view id to sound id that is filled in onCreate. An ad banner is created in onCreate and follows
 * the activity's start, resume, pause and destroy callbacks.
 */
package com.valvovex.contact;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.google.android.gms.ads.AdView;
import com.valvovex.ad.AdBanner;
import com.valvovex.base.BaseActivity;
import com.valvovex.common.log.PhoneFormatUtils;
import com.valvovex.common.log.Logger;
import com.valvovex.settings.SettingsManager;

import me.grantland.widget.AutofitHelper;

import java.util.HashMap;
import java.util.Map;

public class DialActivity extends BaseActivity {

  /**
   * Set by the view binder's bind and set back to null by its unbind.
   */
  @Bind(R.id.phone_number) TextView phoneNumberView;

  private SoundPool soundPool;
  /**
   * Maps a keypad view id to the id returned by SoundPool.load, so playSound can find the tone
   * from the clicked view's id.
   */
  private Map<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
  private AudioManager audioManager = null;

  private AdBanner adManager;

  /**
   * Read once in onCreate, so a changed setting only takes effect when the activity is created
   * again.
   */
  private boolean soundEnabled = false;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dial);
    ButterKnife.bind(this);

    // Text size follows the screen width
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);
    // For example, widthPixels 1080 and density 3 give 1080 * 0.15 / 3 = 54, and
    // setTextSize(float) treats that as 54 sp.
    float textSize = dm.widthPixels * 0.15f / dm.density;

    loadSounds();

    phoneNumberView.setTextSize(textSize);
    AutofitHelper.create(phoneNumberView);
    PhoneFormatUtils.addPhoneNumberWatcher(phoneNumberView);

    soundEnabled = SettingsManager.getInstance().isUseDialSound();

    adManager = new AdBanner((AdView) findViewById(R.id.ad_view));
    adManager.attach(this);
  }

  @Override protected void onStart() {
    super.onStart();
    adManager.start();
  }

  @Override protected void onResume() {
    super.onResume();
    adManager.resume();
  }

  @Override protected void onPause() {
    super.onPause();
    adManager.pause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    adManager.destroy();
  }

  @OnClick({ R.id.dial_0, R.id.dial_1, R.id.dial_2, R.id.dial_3, R.id.dial_4, R.id.dial_5,
      R.id.dial_6, R.id.dial_7, R.id.dial_8, R.id.dial_9, R.id.dial_star, R.id.dial_sharp })
  public void onDialBtnClicked(TextView textView) {
    // At most 20 characters are accepted
    if (phoneNumberView.getText().length() >= 20) {
      return;
    }

    playSound(textView.getId());

    String phoneNumber = phoneNumberView.getText().toString();
    // The pressed key's own label, such as a digit, * or #, is what gets appended.
    phoneNumberView.setText(phoneNumber + textView.getText().toString());
  }

  @OnClick(R.id.dial_delete) public void delete() {
    String phoneNumber = phoneNumberView.getText().toString();
    if (phoneNumber.length() > 0) {
      phoneNumber = phoneNumber.substring(0, phoneNumber.length() - 1);
      // trim drops whitespace left at the end after removing a character. For example, "555 1"
      // becomes "555 " and then "555".
      phoneNumberView.setText(phoneNumber.trim());
    }
  }

  @OnLongClick(R.id.dial_delete) public boolean onLongClickDelete(View v) {
    phoneNumberView.setText("");
    // Returning true consumes the long press, so the click handler that calls delete does not also
    // run.
    return true;
  }

  @OnClick(R.id.dial_button) public void dial(View v) {
    // Numbers shorter than 3 characters are ignored. ACTION_CALL places the call directly and
    // needs the CALL_PHONE permission.
    if (phoneNumberView.getText().length() >= 3) {
      Uri uri = Uri.fromParts("tel", phoneNumberView.getText().toString(), null);
      startActivity(new Intent(Intent.ACTION_CALL, uri));
    }
  }

  private void playSound(int viewId) {
    // audioManager stays null until loadSounds has run.
    if (!soundEnabled || audioManager == null) {
      return;
    }

    if (soundIds.containsKey(viewId)) {
      int soundId = soundIds.get(viewId);
      int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
      int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
      // Play at 70% of the current ring volume
      float streamVolume = (float) ((float) curVolume * 0.7 / (float) maxVolume);

      // Uses priority 1, loop 0 so the tone plays once, and rate 1.0 for normal speed, with the
      // same volume on both channels.
      soundPool.play(soundId, streamVolume, streamVolume, 1, 0, 1.0f);
    } else {
      Logger.debug("DialActivity", "viewId not exist");
    }
  }

  private void loadSounds() {
    audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    // Allows up to 11 sounds to play at once, on the ring stream that playSound scales against.
    soundPool = new SoundPool(11, AudioManager.STREAM_RING, 5);
    soundIds.put(R.id.dial_0, soundPool.load(this, R.raw.dtmf0, 0));
    soundIds.put(R.id.dial_1, soundPool.load(this, R.raw.dtmf1, 0));
    soundIds.put(R.id.dial_2, soundPool.load(this, R.raw.dtmf2, 0));
    soundIds.put(R.id.dial_3, soundPool.load(this, R.raw.dtmf3, 0));
    soundIds.put(R.id.dial_4, soundPool.load(this, R.raw.dtmf4, 0));
    soundIds.put(R.id.dial_5, soundPool.load(this, R.raw.dtmf5, 0));
    soundIds.put(R.id.dial_6, soundPool.load(this, R.raw.dtmf6, 0));
    soundIds.put(R.id.dial_7, soundPool.load(this, R.raw.dtmf7, 0));
    soundIds.put(R.id.dial_8, soundPool.load(this, R.raw.dtmf8, 0));
    soundIds.put(R.id.dial_9, soundPool.load(this, R.raw.dtmf9, 0));
    soundIds.put(R.id.dial_star, soundPool.load(this, R.raw.dtmfs, 0));
    soundIds.put(R.id.dial_sharp, soundPool.load(this, R.raw.dtmfp, 0));

    // While this activity is in front, the hardware volume keys adjust the ring stream that the
    // tones use.
    setVolumeControlStream(AudioManager.STREAM_RING);
  }
}
