/*
 * Feedback form that checks the name, content and an optional email, then posts them through
 * MessageApi while a progress dialog is shown. The response is observed on the main thread and
 * passed to FeedbackResultCallback, and errors go to FeedbackErrorCallback. ReloadAction runs when
 * the request ends either way. onFeedbackResult closes the screen on success or shows the server's
 * message, and onFeedbackError only logs.
 */
package com.valvovex.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.valvovex.R;
import com.valvovex.base.BaseActivity;
import com.valvovex.common.log.Logger;
import com.valvovex.common.log.MiscUtils;
import com.valvovex.server.MessageApi;
import com.valvovex.server.entity.ApiResult;
import com.valvovex.view.DialogHelper;
import com.valvovex.view.ToastHelper;

import rx.android.schedulers.AndroidSchedulers;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private EditText nameEdit;
    private EditText emailEdit;
    private EditText contentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);

        nameEdit = (EditText) findViewById(R.id.edit_name);
        emailEdit = (EditText) findViewById(R.id.edit_email);
        contentEdit = (EditText) findViewById(R.id.edit_content);
        findViewById(R.id.btn_submit).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitFeedback();
                break;
        }
    }

    private void submitFeedback() {
        // Each field defaults to empty, so a null Editable counts as blank.
        String name = "";
        if (nameEdit.getText() != null) {
            name = nameEdit.getText().toString();
        }
        String content = "";
        if (contentEdit.getText() != null) {
            content = contentEdit.getText().toString();
        }
        String email = "";
        if (emailEdit.getText() != null) {
            email = emailEdit.getText().toString();
        }

        // Checks run in the order name, content, email. The first failure shows its hint and
        // stops, so only one problem is reported at a time.
        if (name.length() == 0) {
            ToastHelper.getInstance().show(getString(R.string.hint_feedback_name), this);
        } else if (content.length() == 0) {
            ToastHelper.getInstance().show(getString(R.string.hint_feedback_content), this);
        } else {
            if (email.length() > 0) {
                if (!MiscUtils.isValidEmail(email)) {
                    ToastHelper.getInstance().show(getString(R.string.hint_feedback_invalid_email), this);
                    return;
                }
            } else {
                // With no email entered, this fixed address is sent so the request always carries
                // one. A non-empty but invalid email blocks sending instead.
                email = "user@app.example";
            }
            DialogHelper.showProgress(this, null, true, null);
            // observeOn comes before doOnTerminate and subscribe, so ReloadAction and both
            // callbacks run on the main thread.
            MessageApi
                    .postMessage(name, content, email)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(ReloadAction.getInstance())
                    .subscribe(FeedbackResultCallback.create(this), FeedbackErrorCallback.getInstance());
        }
    }

    // Call by FeedbackResultCallback
    void onFeedbackResult(ApiResult result) {
        // A null result is only logged, and the form stays open.
        if (result != null) {
            if (result.isSuccess) {
                ToastHelper.getInstance().show(getString(R.string.hint_feedback_success), this);
                this.finish();
            } else {
                // On failure the server's message is shown and the screen stays open for another
                // try.
                ToastHelper.getInstance().show(result.message, this);
            }
        } else {
            Logger.debug("FeedbackActivity", "result is none");
        }
    }

    /**
     * Static, so it cannot reach the activity. Failures are logged and their stack trace printed,
     * and the user gets no message.
     */
    static void onFeedbackError(Throwable error) {
        Logger.debug("FeedbackActivity", "feedback failed");
        error.printStackTrace();
    }
}
