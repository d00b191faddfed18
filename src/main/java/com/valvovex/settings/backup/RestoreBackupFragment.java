/*
 * Runs a restore as soon as the view is created and reflects it on screen. startRestore passes a
 * RestoreProgressObserver to ChameleonManager.restoreWithProgress, and that observer ticks the
 * step icons. The final Boolean goes to RestoreResultAction and failures go to RestoreErrorAction;
 * both callbacks are delivered on the main thread. showMessage then swaps the content view for a
 * text message when the restore succeeds or a BillingException reports code 444.
 */
package com.valvovex.settings.backup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvovex.R;
import com.valvovex.base.BaseFragment;
import com.valvovex.base.BillingException;
import com.valvovex.chameleon.ChameleonManager;
import com.valvovex.common.log.Logger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the progress of restoring a backup
 */
public class RestoreBackupFragment extends BaseFragment {

    @Bind(R.id.query_icon)
    ImageView mQueryIcon;
    @Bind(R.id.downloading_icon)
    ImageView mDownloadingIcon;
    @Bind(R.id.apply_icon)
    ImageView mApplyIcon;
    @Bind(R.id.done_icon)
    ImageView mDoneIcon;
    @Bind(R.id.message)
    TextView mMessageView;
    @Bind(R.id.content_view)
    View mContentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.fragment_restore_backup, container, false);
        ButterKnife.bind(this, fragment);
        // The restore starts only after binding because the progress observer writes to the bound
        // icons.
        startRestore();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void startRestore() {
        // A new ChameleonManager is built for each restore from the current activity. The
        // subscription is handed to addSubscription.
        addSubscription(
                new ChameleonManager(getActivity()).restoreWithProgress(null, new RestoreProgressObserver(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RestoreResultAction.create(this), RestoreErrorAction.create(this))
        );
    }

    /**
     * success is a boxed Boolean, so a null value throws NullPointerException when the if unboxes
     * it. A false value only logs, and the content view stays on screen.
     */
    void handleRestoreResult(Boolean success) {
        Logger.debug("RestoreBackupFragment", "restore done");
        if (success)
            showMessage(R.string.restore_done);
    }

    void handleRestoreError(Throwable throwable) {
        // Only code 444 changes the screen. Code 443 is logged, and any other BillingException
        // code is dropped without a log.
        if (throwable instanceof BillingException) {
            BillingException exception = (BillingException) throwable;
            if (exception.getCode() == 444)
                showMessage(R.string.restore_invalid);
            else if (exception.getCode() == 443) {
                Logger.debug("RestoreBackupFragment", "no new backup available");
            }
        } else {
            // Any throwable that is not a BillingException is logged and the screen is left as it
            // is.
            Logger.debug("RestoreBackupFragment", throwable);
        }
    }

    /**
     * The message view replaces the content view, so only one of the two is ever visible after
     * this call.
     */
    private void showMessage(int stringId) {
        mMessageView.setText(stringId);
        mMessageView.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.GONE);
    }
}
