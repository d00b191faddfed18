/*
 * Static helpers for two kinds of dialog, both built with R.style.dialog on an Activity: timed
 * message toasts and one shared progress dialog. Every message overload funnels into
 * showMessage(Activity, CharSequence, Runnable, int). That method first closes the progress
 * dialog, then shows the toast and posts a DismissDialogRunnable to close it after a time that
 * grows with the text. The progress dialog lives in a static field guarded by a request counter,
 * so nested showProgress and dismissProgress calls keep it up until the last one ends.
 */
package com.valvovex.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class DialogHelper {

    /**
     * One progress dialog for the whole process, shared across activities.
     */
    private static Dialog progressDialog = null;
    /**
     * Count of open progress requests; hideDialog resets it to 0.
     */
    private static int requestCount = 0;

    public static void showMessage(Activity activity, int strId) {
        showMessage(activity, strId, null);
    }

    public static void showMessage(Activity activity, CharSequence text) {
        showMessage(activity, text, null);
    }

    public static void showMessage(Activity activity, int strId,
                                   Runnable afterDismiss) {
        showMessage(activity, strId, afterDismiss, R.drawable.toast_frame);
    }

    public static void showMessage(Activity activity, CharSequence text,
                                   Runnable afterDismiss) {
        showMessage(activity, text, afterDismiss, R.drawable.toast_frame);
    }

    public static void showSuccess(Activity activity, int strId) {
        showSuccess(activity, strId, null);
    }

    public static void showSuccess(Activity activity, int strId,
                                   Runnable afterDismiss) {
        showMessage(activity, strId, afterDismiss, R.drawable.toast_frame_green);
    }

    public static void showInfo(Activity activity, int strId) {
        showInfo(activity, strId, null);
    }

    public static void showInfo(Activity activity, int strId,
                                Runnable afterDismiss) {
        // A resId of 0 adds no top drawable, so the toast shows text only.
        showMessage(activity, strId, afterDismiss, 0);
    }

    public static void showMessage(Activity activity, int strId,
                                   Runnable afterDismiss, int resId) {
        // An id of 0 or below, or a null activity, makes the call do nothing.
        if (strId > 0 && activity != null) {
            showMessage(activity, activity.getString(strId), afterDismiss, resId);
        }
    }

    public static void showMessage(Activity activity, CharSequence text,
                                   Runnable afterDismiss, int resId) {
        // Showing a message closes any progress dialog and clears its request count.
        hideDialog();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View toastView = inflater.inflate(R.layout.toast_frame, null);
        TextView message = (TextView) toastView.findViewById(R.id.message);
        message.setText(text);
        // resId becomes a drawable above the text.
        if (resId != 0) {
            message.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        }

        final Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(toastView);
        dialog.setOnDismissListener(DismissListenerAdapter.create(afterDismiss));
        dialog.show();

        // text must be non-null, since its length is read. The duration is 90 ms per character
        // plus half a second, capped at five seconds: 20 characters give 0.5 + 1.8 = 2.3 s, so
        // 2300 ms, and about 50 characters reach the cap.
        int length = text.length();
        double factor = 0.09;
        double time = Math.min((length * factor + 0.5), 5.0);
        int duration = (int) (time * 1000);

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(DismissDialogRunnable.create(dialog), duration);
    }

    public static void showProgress(Activity activity) {
        showProgress(activity, 0);
    }

    public static void showProgress(Activity activity, int resId) {
        String message = null;
        if (resId != 0) {
            // resId 0 means no message, and the message view then keeps its layout visibility.
            message = activity.getString(resId);
        }

        showProgress(activity, message, false, null);
    }

    public static void showProgress(Activity activity, String message,
                                    boolean cancelable, DialogInterface.OnCancelListener listener) {
        // Counted before the checks below, so a call that returns early still needs a matching
        // dismissProgress. Two showProgress calls and one dismissProgress leave the count at 1 and
        // the dialog up; the second dismissProgress brings it to 0 and hides the dialog.
        requestCount++;
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }

        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Activity.isDestroyed exists only from API 17, so older versions skip this check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        View progressView = inflater.inflate(R.layout.progress_dialog, null);
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = (TextView) progressView
                    .findViewById(R.id.msg);

            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
        progressDialog = new Dialog(activity, R.style.dialog);
        progressDialog.setContentView(progressView);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(cancelable);
        progressDialog.setOnCancelListener(listener);
        progressDialog.show();
    }

    public static void dismissProgress() {
        requestCount--;
        // Extra dismiss calls clamp at 0 instead of going negative.
        if (requestCount < 0) {
            requestCount = 0;
        }

        if (requestCount == 0) {
            hideDialog();
        }
    }

    public static void hideDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                // The field is cleared only when the dialog was showing. An exception from hide or
                // dismiss is printed and leaves the field as it was.
                progressDialog.hide();
                progressDialog.dismiss();
                progressDialog = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The count is reset even when no dialog was open.
        requestCount = 0;
    }

}
