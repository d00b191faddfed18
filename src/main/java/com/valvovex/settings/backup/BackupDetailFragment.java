/*
 * Starts the backup from onCreateView through ChameleonManager.backup, whose Observer turns each
 * ProgressMessage into the message text and the spinner's visibility. The observable that backup
 * returns is observed on the main thread and subscribed with BackupDetailStringAction and an error
 * action built for this fragment; the subscription goes to addSubscription. handleError logs the
 * failure and shows a dialog whose OK button comes from BackupDetailListener, and
 * handleDialogAction closes a dialog and pops the back stack.
 */
package com.valvovex.settings.backup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvovex.R;
import com.valvovex.base.BaseFragment;
import com.valvovex.chameleon.ChameleonManager;
import com.valvovex.common.log.Logger;
import com.valvovex.event.ProgressMessage;
import com.valvovex.view.CustomDialog;
import com.valvovex.view.DialogBuilder;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Runs a backup of the launcher's set-up to the server and shows each step; step 4 is the last.
 */
public class BackupDetailFragment extends BaseFragment {

    TextView mMessageView;
    View mProgressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_backup_detail, container, false);
        mMessageView = (TextView) view.findViewById(R.id.backup_message);
        mProgressView = view.findViewById(R.id.backup_progress);
        addSubscription(new ChameleonManager(getActivity()).backup(null, new Observer<ProgressMessage>() {
            private boolean done;

            @Override
            public void onNext(ProgressMessage progressMessage) {
                // done is rewritten on each step, so it reflects only the latest message: progress
                // 3 gives false and keeps the spinner shown, progress 4 gives true and hides it.
                done = progressMessage.progress == 4;
                mMessageView.setText(progressMessage.message);
                mProgressView.setVisibility(done ? View.GONE : View.VISIBLE);
            }

            // the steps end without step 4 when the server refused the backup
            @Override
            public void onCompleted() {
                // A completion after step 4 keeps its final message; any other completion replaces
                // the text with the failure string and hides the spinner.
                if (!done) {
                    mMessageView.setText(R.string.backup_failed);
                    mProgressView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(BackupDetailStringAction.getInstance(), BackupDetailErrorAction.create(this)));
        return view;
    }

    static void handleMessage(String dataVersion) {
        Logger.debug("BackupDetailFragment", "backup uploaded, data version " + dataVersion);
    }

    void handleError(Throwable throwable) {
        Logger.debug("BackupDetailFragment", throwable);
        new DialogBuilder(getActivity()).setMessage(R.string.backup_failed)
                .setPositiveButton(R.string.ok, BackupDetailListener.create(this))
                .show();
    }

    /** The failure was seen: back to the backup entry. */
    void handleDialogAction(CustomDialog dialog) {
        dialog.dismiss();
        getFragmentManager().popBackStack();
    }
}
