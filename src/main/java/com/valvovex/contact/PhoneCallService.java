/*
 * Runs a full-screen call overlay, driven by phone-state broadcasts passed to onStartCommand. On
 * ringing it adds a window over the lock screen with the caller's name or number, a photo, a
 * running timer, answer and end buttons, and mute and speaker toggles, and it can keep speaking
 * the caller aloud. Answering starts AcceptCallActivity on Lollipop and later, or injects
 * headset-hook key events on older releases, and ending calls the hidden endCall by reflection.
 * After either, a delayed runnable checks the call state again and either removes the overlay or
 * switches it to the ongoing layout. dismissCallView tears everything down: timer, window, audio
 * settings and wake lock.
 */
package com.valvovex.contact;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvovex.R;
import com.valvovex.common.log.Logger;
import com.valvovex.settings.SettingsManager;
import com.valvovex.tts.SpeechListener;
import com.valvovex.tts.TtsManager;

import java.lang.reflect.Method;

public class PhoneCallService extends Service {
	/**
	 * Holds the previous TelephonyManager call state, so idle and ringing are acted on only when
	 * the state changes.
	 */
	private int lastCallState;
	/**
	 * Non-null while the overlay is showing; showIncomingCallView uses it to show only one overlay
	 * at a time.
	 */
	private View callView;
	private WindowManager windowManager;

	/**
	 * Created in onCreate; runs the per-second timer and the delayed state checks after answer and
	 * end.
	 */
	Handler handler;

	@Bind(R.id.answer_call_btn)
	View mAnswerCallBtn;
	@Bind(R.id.end_call_btn)
	View mEndCallBtn;
	@Bind(R.id.avatar)
	ImageView mAvatarView;
	@Bind(R.id.name)
	TextView mNameView;
	@Bind(R.id.call_last_time)
	TextView mCallLastTimeView;
	@Bind(R.id.speaker)
	ImageView mSpeakerBtn;
	@Bind(R.id.mute)
	ImageView mMuteBtn;

	@Bind(R.id.call_option)
	LinearLayout mCallOptionView;

	private boolean speakerOn = false;
	private boolean muted = false;

	private TelephonyManager telephonyManager;
	/**
	 * Reset when ringing starts, when the call is answered and in showOngoingCall; CallTimer
	 * measures from it.
	 */
	long callStartTime = 0L;
	private AudioManager audioManager;
	/**
	 * Saved before the mode is switched to ringtone, and restored in dismissCallView.
	 */
	private int originalAudioMode;

	private void acquireWakeLock() {
		// Created lazily, once per lock. It is not reference counted, so one release frees it
		// however many times it was acquired.
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "PhoneCallService");
			wakeLock.setReferenceCounted(false);
		}
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}

	private void releaseWakeLock() {
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		// Cleared so that the next acquire creates a new lock.
		wakeLock = null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Intents without an action, including a null restart intent, are ignored.
		if (intent == null || intent.getAction() == null) {
			return super.onStartCommand(intent, flags, startId);
		}

		telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		String action = intent.getAction();
		if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
			String stateString = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
			// The live state is checked against the broadcast's state string. On a mismatch the
			// broadcast is skipped and lastCallState is left as it was.
			int state = telephonyManager.getCallState();
			if (stateDisagrees(stateString, state)) {
				return super.onStartCommand(intent, flags, startId);
			}
			Logger.debug("PhoneCallService", "action=" + action + ", state=" + stateString);
			if (state == TelephonyManager.CALL_STATE_IDLE && state != this.lastCallState) {//Call is finished
				dismissCallView();
			}
			else if (TelephonyManager.CALL_STATE_OFFHOOK == state) {// Call is Active
				TtsManager.getInstance().clearListener();
				TtsManager.getInstance().stop();
				showOngoingCall();
			}
			else if (TelephonyManager.CALL_STATE_RINGING == state && state != this.lastCallState) {// device Ringing
				// The extras are non-null here, since EXTRA_STATE matched the live state.
				Bundle bundle = intent.getExtras();
				String phoneNumber = bundle.getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
				showIncomingCallView(phoneNumber);
			}
			// Updated only for broadcasts that passed stateDisagrees.
			this.lastCallState = state;
		}

		return super.onStartCommand(intent, flags, startId);
	}

	// Returns true when the broadcast state string does not agree with the current call state.
	private boolean stateDisagrees(String stateString, int state) {
		// Any state other than the three known ones returns true, so that broadcast is ignored.
		if (state == TelephonyManager.CALL_STATE_IDLE) {
			return !TelephonyManager.EXTRA_STATE_IDLE.equals(stateString);
		}
		else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
			return !TelephonyManager.EXTRA_STATE_OFFHOOK.equals(stateString);
		}
		else if (state == TelephonyManager.CALL_STATE_RINGING) {
			return !TelephonyManager.EXTRA_STATE_RINGING.equals(stateString);
		}
		return true;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The service can only be started, not bound.
		return null;
	}

	private PowerManager.WakeLock wakeLock;

	@SuppressLint({"SetTextI18n", "InflateParams"})
	private void showIncomingCallView(String number) {
		// A second ringing broadcast while the overlay is up changes nothing.
		if (callView != null) {
			return;
		}
		acquireWakeLock();
		LayoutInflater inflater = LayoutInflater.from(this);
		callView = inflater.inflate(R.layout.service_phone_call, null);
		// Must run before the fields below are used, since it fills them from the new view.
		ButterKnife.bind(this, callView);
		// With a matching contact, the name is shown instead of the number and the contact's photo
		// is loaded; otherwise the raw number is shown.
		Contact contact = ContactModel.loadContactByPhone(number);
		String phone = number;
		Bitmap avatar = null;
		if (contact != null) {
			phone = contact.getName();
			avatar = ContactModel.loadContactPhoto(contact);
		}
		mNameView.setText(phone);
		if (avatar != null) {
			mAvatarView.setImageBitmap(avatar);
		}
		else {
			mAvatarView.setImageResource(R.mipmap.ic_nav_contact);
		}
		// The timer starts at ringing, with the first tick one second after "00:00" is shown.
		callStartTime = System.currentTimeMillis();
		handler.postDelayed(timerRunnable, 1000);
		mCallLastTimeView.setText("00:00");

		// Ringing layout: the answer button is shown and the mute and speaker options are hidden
		// until the call is answered.
		mAnswerCallBtn.setVisibility(View.VISIBLE);
		mCallOptionView.setVisibility(View.GONE);
		mAnswerCallBtn.setOnClickListener(PhoneCallAnswerClickListener.create(this));
		mEndCallBtn.setOnClickListener(PhoneCallEndClickListener.create(this));

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		originalAudioMode = audioManager.getMode();
		audioManager.setMode(AudioManager.MODE_RINGTONE);

		mMuteBtn.setSelected(false);
		mMuteBtn.setOnClickListener(PhoneCallMuteClickListener.create(this));
		mSpeakerBtn.setSelected(false);
		mSpeakerBtn.setOnClickListener(PhoneCallSpeakerClickListener.create(this));

		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// The window covers the screen over the lock screen and takes no focus; this window type
		// requires the overlay permission.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
				WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
				WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
				WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.OPAQUE);
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// Replaces the OPAQUE format given to the constructor.
		params.format = PixelFormat.TRANSLUCENT;
		params.gravity = Gravity.TOP;
		callView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		windowManager.addView(callView, params);

		// RepeatingAnnouncement speaks the message again each time it ends, until clearListener
		// and stop break the loop.
		if (SettingsManager.getInstance(this).isSpeakIncomingNumber()) {
			final String msg = getString(R.string.incoming_number_is, phone);
			TtsManager.getInstance().speak(msg, new RepeatingAnnouncement(this, msg));
		}
	}

	/**
	 * Speech is stopped first, so the announcement does not continue into the answered call.
	 */
	void onAnswerClicked(View v) {
		TtsManager.getInstance().clearListener();
		TtsManager.getInstance().stop();
		answerCall(this);
		callStartTime = System.currentTimeMillis();
		mAnswerCallBtn.setVisibility(View.GONE);
		mCallOptionView.setVisibility(View.VISIBLE);
	}

	void onEndClicked(View v) {
		endCall2();
	}

	void onMuteClicked(View v) {
		// audioManager is set in showIncomingCallView, which is also the only place this handler
		// is attached.
		muted = !muted;
		audioManager.setMicrophoneMute(muted);
		mMuteBtn.setSelected(muted);
	}

	void onSpeakerClicked(View v) {
		speakerOn = !speakerOn;
		audioManager.setSpeakerphoneOn(speakerOn);
		mSpeakerBtn.setSelected(speakerOn);
	}

	private void dismissCallView() {
		// Speech is stopped even when no overlay is showing.
		TtsManager.getInstance().clearListener();
		TtsManager.getInstance().stop();
		if (windowManager != null && callView != null) {
			// The timer is cancelled before the view is removed, so it stops updating a detached
			// view.
			handler.removeCallbacks(timerRunnable);
			windowManager.removeView(callView);
			windowManager = null;
			callView = null;
		}
		if (audioManager != null) {
			audioManager.setSpeakerphoneOn(false);
			audioManager.setMicrophoneMute(false);
			audioManager.setMode(originalAudioMode);
			audioManager = null;
		}
		// With telephonyManager null, onCallStateChanged and syncCallState do nothing until the
		// next broadcast sets it again.
		telephonyManager = null;
		releaseWakeLock();
	}

	void onCallStateChanged() {
		if (telephonyManager != null) {
			int state = telephonyManager.getCallState();
			Logger.debug("PhoneCallService", "state=" + state);
			// Any state other than idle switches the overlay to the ongoing layout.
			if (state == TelephonyManager.CALL_STATE_IDLE) {
				dismissCallView();
			}
			else {
				showOngoingCall();
			}
		}
	}

	private void endCall2() {
		if (TelephonyManager.EXTRA_STATE_IDLE.equals(this.lastCallState)) {
			return;
		}
		try {
			Class<?> telephonyManagerClass = TelephonyManager.class;
			// getITelephony and its endCall are reached by reflection; on any failure (newer
			// platforms have no endCall) the error is logged and the overlay is removed at once.
			Method method = telephonyManagerClass.getDeclaredMethod("getITelephony");
			method.setAccessible(true);
			Object telephony = method.invoke(telephonyManager);
			telephony.getClass().getMethod("endCall").invoke(telephony);
			Logger.debug("PhoneCallService", "endCall invoked");
		}
		catch (Exception e) {
			Logger.debugWithPrefix("PhoneCallService", "Fail to end ring call.", e);
			e.printStackTrace();
			dismissCallView();
		}
		// After the end attempt, the wake lock is freed and the state is checked again one second
		// later.
		releaseWakeLock();
		handler.postDelayed(PhoneCallStateRunnable.create(this), 1000);
	}

	private void answerCall(Context context) {
		// The state check is delayed 1500 ms after launching the accept activity on Lollipop and
		// later, and 300 ms otherwise.
		long delay = 300;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			launchAcceptCallActivity();
			delay = 1500;
		}
		else {
			try {
				// Injects a headset-hook key through a shell command; the broadcast path then runs
				// as well, whether or not exec threw.
				String command = "input keyevent " + Integer.toString(KeyEvent.KEYCODE_HEADSETHOOK);
				Runtime.getRuntime().exec(command);
				Logger.debug("PhoneCallService", "answerRingingCall by cmd");
				answerCallByBroadcast(context);
			}
			catch (Exception e) {
				Logger.debug("PhoneCallService", e);
				answerCallByBroadcast(context);
			}
		}
		releaseWakeLock();
		handler.postDelayed(PhoneCallSyncRunnable.create(this), delay);
	}

	void syncCallState() {
		if (telephonyManager != null) {
			int state = telephonyManager.getCallState();
			Logger.debug("PhoneCallService", "state=" + state);
			// Any state other than off-hook removes the overlay; for example, if the phone is
			// still ringing after the answer attempt, the overlay is dismissed.
			if (TelephonyManager.CALL_STATE_OFFHOOK != state) {
				dismissCallView();
			}
			else {
				showOngoingCall();
			}
		}
	}

	private void showOngoingCall() {
		if (mAnswerCallBtn != null) {
			callStartTime = System.currentTimeMillis();
			mAnswerCallBtn.setVisibility(View.GONE);
			mCallOptionView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * One shared instance, so that removeCallbacks in dismissCallView can cancel it.
	 */
	private Runnable timerRunnable = new CallTimer(this);

	public static void answerCallByBroadcast(Context context) {
		// Sends a key-down, then a key-up, as ordered broadcasts that only receivers holding
		// CALL_PRIVILEGED get.
		Intent buttonDown = new Intent(Intent.ACTION_MEDIA_BUTTON);
		buttonDown.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
		context.sendOrderedBroadcast(buttonDown, "android.permission.CALL_PRIVILEGED");

		Intent buttonUp = new Intent(Intent.ACTION_MEDIA_BUTTON);
		buttonUp.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
		context.sendOrderedBroadcast(buttonUp, "android.permission.CALL_PRIVILEGED");
		Logger.debug("PhoneCallService", "answerRingingCall by broadcast");
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void launchAcceptCallActivity() {
		Intent i = new Intent(this, AcceptCallActivity.class);
		// A new task is needed to start an activity from a service; CLEAR_TASK also ends any
		// earlier instance's task.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
	}

	static class RepeatingAnnouncement implements SpeechListener {
		final PhoneCallService service;
		final String message;

		RepeatingAnnouncement(PhoneCallService phonecallservice, String s) {
			this.service = phonecallservice;
			this.message = s;
		}

		// Repeats the announcement each time it finishes.
		@Override
		public void onSpeechEnd() {
			// Passes itself as the listener again, so the message repeats until the listener is
			// cleared.
			TtsManager.getInstance().speak(this.message, this);
		}

		@Override
		public void onSpeechStart() {
		}
	}

	static class CallTimer implements Runnable {
		final PhoneCallService service;

		CallTimer(PhoneCallService phonecallservice) {
			this.service = phonecallservice;
		}

		@Override
		@SuppressLint({"DefaultLocale"})
		public void run() {
			// For example, 125000 ms since callStartTime gives 125 s, shown as "02:05"; after 99
			// minutes the minutes field grows past two digits.
			long elapsedSeconds = (System.currentTimeMillis() - this.service.callStartTime) / 1000;
			this.service.mCallLastTimeView.setText(String.format("%02d:%02d", elapsedSeconds / 60, elapsedSeconds % 60));
			// Reschedules itself every second until dismissCallView removes it.
			this.service.handler.postDelayed(this, 1000);
		}
	}
}
