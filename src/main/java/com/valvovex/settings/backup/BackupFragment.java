package com.valvovex.settings.backup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvovex.LauncherApplication;
import com.valvovex.R;
import com.valvovex.base.BaseFragment;
import com.valvovex.user.LoginActivity;
import com.valvovex.utils.FragmentUtils;
import com.valvovex.view.CustomDialog;
import com.valvovex.view.DialogBuilder;

/**
 * The settings hub's backup entry: backs the launcher's set-up up to the server, restores it, and
 * opens the partner plans. A backup and the partner plans belong to an account, so without a login
 * both ask for one first.
 */
public class BackupFragment extends BaseFragment implements View.OnClickListener {

    /** What the login asked for leads to once it succeeds: the backup (true) or the partner plans. */
    private boolean backupAfterLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_backup, container, false);
        view.findViewById(R.id.backup_now).setOnClickListener(this);
        view.findViewById(R.id.restore_backup).setOnClickListener(this);
        view.findViewById(R.id.cooperation).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Restore goes ahead without a login check; only backup and partner plans need an account.
        if (view.getId() == R.id.restore_backup) {
            new DialogBuilder(getActivity()).setMessage(R.string.restore_confirm)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, BackupListener.create(this))
                    .show();
        } else if (!LauncherApplication.getInstance().isLoggedIn()) {
            new DialogBuilder(getActivity()).setMessage(R.string.backup_login_tips)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.login, BackupToggleListener.create(this, view.getId() == R.id.backup_now))
                    .show();
        } else {
            // backup_now leads to the backup. Any other id, here only cooperation, leads to the
            // partner plans.
            showNext(view.getId() == R.id.backup_now);
        }
    }

    /** The restore was confirmed. */
    void handleDialogAction(CustomDialog dialog) {
        dialog.dismiss();
        FragmentUtils.addFragment(getFragmentManager(), new RestoreBackupFragment(), true);
    }

    void onLoginDialogConfirmed(boolean backup, CustomDialog dialog) {
        dialog.dismiss();
        // Kept for onActivityResult, since the login's result does not say which button asked for
        // it.
        backupAfterLogin = backup;
        LoginActivity.start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a login that returned OK and left a user signed in goes on. A cancelled login does
        // nothing.
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK && LauncherApplication.getInstance().isLoggedIn()) {
            showNext(backupAfterLogin);
        }
    }

    private void showNext(boolean backup) {
        // Added to the back stack, so Back, and popBackStack in BackupDetailFragment, return to
        // this entry.
        FragmentUtils.addFragment(getFragmentManager(), backup ? new BackupDetailFragment() : new CooperationFragment(), true);
    }
}
