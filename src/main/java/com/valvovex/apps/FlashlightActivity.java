/*
 * Uses the camera flash as a torch, with a toggle button sized and placed in proportion to a
 * reference frame. onStart opens the camera and starts the preview, onResume turns the torch on,
 * onPause turns it off, and onStop stops the preview and releases the camera. surfaceCreated
 * connects the preview to a SurfaceView. torchOn and a wake lock follow the light: setting torch
 * mode acquires the lock, and setting it off releases it. Tapping the button while lit turns the
 * torch off and finishes the activity.
 */
package com.valvovex.apps;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.valvovex.R;
import com.valvovex.base.BaseActivity;
import com.valvovex.common.log.Logger;
import com.valvovex.view.ToastHelper;

import java.io.IOException;
import java.util.List;

public class FlashlightActivity extends BaseActivity implements SurfaceHolder.Callback {

    private static final String TAG = FlashlightActivity.class.getSimpleName();

    private View toggleButton;
    private View referenceView;
    private Camera camera;
    /**
     * Set true as soon as a camera is obtained in turnOnTorch, even when torch mode cannot be set;
     * turnOffTorch does nothing unless it is true.
     */
    private boolean torchOn;
    /**
     * Guards startPreview and stopPreview so each runs only when the preview state changes.
     */
    private boolean previewing;
    private PowerManager.WakeLock wakeLock;

    public FlashlightActivity() {
        torchOn = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashlight);

        referenceView = findViewById(R.id.frame);
        toggleButton = findViewById(R.id.torch_toggle_button);

        // Deferred because before layout referenceView reports a width and height of 0, which
        // would give the button a size of zero.
        referenceView.postDelayed(ButtonLayoutTask.create(this), 600);

        SurfaceView preview = (SurfaceView)findViewById(R.id.preview);
        SurfaceHolder previewHolder = preview.getHolder();
        previewHolder.addCallback(this);
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS); // deprecated setting
        keepScreenOn();
    }

    /**
     * Takes the size and margins as fractions of the reference view, truncated by the int cast;
     * for example, a 600x1000 px frame gives a width of 87 (87.6), a height of 125, a left margin
     * of 262 (262.8) and a top margin of 650.
     */
    void adjustToggleLayout() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toggleButton.getLayoutParams();

        final int referenceHeightPixels          = referenceView.getHeight();
        final int referenceWidthPixels           = referenceView.getWidth();

        params.height    = (int) (referenceHeightPixels * 0.125f);
        params.width     = (int) (referenceWidthPixels  * 0.146f);
        params.topMargin = (int) (referenceHeightPixels * 0.65f);
        params.leftMargin= (int) (referenceWidthPixels  * 0.438);

        toggleButton.setLayoutParams(params);
    }

    private void keepScreenOn() {
        Window window = getWindow();
        // Keeps the screen on while this window is visible, separately from the wake lock.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The camera must be open before the preview can start; if opening fails, startPreview
        // does nothing because camera is null.
        openCamera();
        startPreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The torch lights again on every resume, after onPause turned it off.
        turnOnTorch();
    }

    @Override
    public void onPause() {
        super.onPause();
        turnOffTorch();
    }

    @Override
    public void onStop() {
        super.onStop();
        // camera is nulled so that the next onStart opens it again through openCamera.
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onStop normally runs first and nulls camera, so this block acts only if a camera is
        // still held.
        if (camera != null) {
            turnOffTorch();
            stopPreview();
            camera.release();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (camera != null) {
                // Connects the preview to the surface only if the camera is already open when the
                // surface appears.
                camera.setPreviewDisplay(holder);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // nothing to do here
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.debug(TAG, "surfaceDestroyed");
    }

    /**
     * Opens the camera if it is not open yet.
     */
    private void openCamera() {
        // Opens only when no camera is held; if the open fails, camera stays null, and turnOnTorch
        // reports that with a toast.
        if(camera == null){
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                Logger.info(TAG, "Camera.open() failed: " + e.getMessage());
            }
        }
    }

    /**
     * When the light is on, tapping turns it off and also closes the activity.
     */
    public void toggleLight(View v) {
        if (torchOn) {
            turnOffTorch();
            finish();
        }
        else {
            turnOnTorch();
        }
    }

    private void turnOnTorch() {
        openCamera();

        if (camera == null) {
            ToastHelper.getInstance().show(getString(R.string.got_torch_failed), this);
            toggleButton.setBackgroundColor(Color.TRANSPARENT);
        }
        else {
            // Set before the parameters are checked, so a later turnOffTorch still runs its steps
            // even if torch mode was never applied.
            torchOn = true;
            Camera.Parameters p = camera.getParameters();
            if (p == null) {
                toggleButton.setBackgroundColor(Color.TRANSPARENT);
            }
            else {
                List<String> flashModes = p.getSupportedFlashModes();
                if (flashModes == null) {
                    // no flash modes implies no light
                    toggleButton.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    String flashMode = p.getFlashMode();
                    Logger.info(TAG, "Flash mode: " + flashMode);
                    Logger.info(TAG, "Flash modes: " + flashModes);
                    // When the mode is already torch, nothing changes and no second wake-lock
                    // acquire is made.
                    if (!Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
                        // turn on light
                        if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                            p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                            camera.setParameters(p);
                            acquireWakeLock();
                        } else {
                            // torch flash mode is not supported
                            ToastHelper.getInstance().show(getString(R.string.got_torch_light_mode_failed), this);
                            toggleButton.setBackgroundColor(Color.TRANSPARENT);
                            Logger.error(TAG, "FLASH_MODE_FLASHLIGHT not supported");
                        }
                    }
                }
            }
        }
    }

    private void turnOffTorch() {
        if (torchOn) {
            // A semi-opaque black background (alpha 0xCC) shows the off state.
            toggleButton.setBackgroundColor(0xCC000000);
            // Cleared before the camera checks, so the off state holds even when there is no
            // camera or there are no parameters to change.
            torchOn = false;
            if (camera == null) {
                return;
            }
            Camera.Parameters p = camera.getParameters();
            if (p == null) {
                return;
            }
            List<String> flashModes = p.getSupportedFlashModes();
            String flashMode = p.getFlashMode();
            if (flashModes == null) {
                return;
            }
            Logger.info(TAG, "Flash mode: " + flashMode);
            Logger.info(TAG, "Flash modes: " + flashModes);
            if (!Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
                // turn off light
                if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(p);
                    // The lock is released only when the mode was actually switched to off here.
                    releaseWakeLock();
                } else {
                    Logger.error(TAG, "FLASH_MODE_OFF not supported");
                }
            }
        }
    }

    private void startPreview() {
        if(!previewing && camera!=null) {
            try {
                camera.startPreview();
                // Set only after startPreview succeeds; if it throws, previewing stays false, so
                // stopPreview will not call stopPreview on the camera.
                previewing = true;
            } catch(Exception e) {
                // preview could not be started; ignore
            }
        }
    }

    private void stopPreview() {
        if(previewing && camera!=null) {
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * This ensures the device does not sleep while the flashlight is on.
     */
    private void acquireWakeLock() {
        // Created once and then reused; PARTIAL_WAKE_LOCK keeps the CPU awake, while the screen is
        // kept on by the window flag.
        if(wakeLock==null) {
            Logger.debug(TAG, "wakeLock is null, getting a new WakeLock");
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            Logger.debug(TAG, "PowerManager acquired");
            int levelAndFlags = PowerManager.PARTIAL_WAKE_LOCK;
            wakeLock = pm.newWakeLock(levelAndFlags, "FLASHLIGHT_WAKE_LOCK");
            Logger.debug(TAG, "WakeLock set");
        }
        // Wake locks are reference counted by default, so each acquire here is balanced only by a
        // matching releaseWakeLock call.
        wakeLock.acquire();
        Logger.debug(TAG, "WakeLock acquired");
    }

    /**
     * When the flashlight is turned off, it’s safe to also release our WakeLock
     * so the device can go to sleep again.
     */
    private void releaseWakeLock() {
        // A null lock means none was ever acquired, so there is nothing to release.
        if (wakeLock != null) {
            wakeLock.release();
            Logger.debug(TAG, "WakeLock released");
        }
    }
}
