/*
 * Receives restore progress messages and ticks one step icon on RestoreBackupFragment for each
 * progress value from 1 to 3. At step 3 it also ticks the done icon and posts
 * RestoreCleanupRunnable for 500 ms later. onCompleted and onError do nothing, so the final
 * outcome shows only through the fragment's own callbacks.
 */
package com.valvovex.settings.backup;

import com.valvovex.LauncherApplication;
import com.valvovex.R;
import com.valvovex.event.ProgressMessage;
import rx.Observer;

class RestoreProgressObserver implements Observer<ProgressMessage> {
  RestoreProgressObserver(RestoreBackupFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The icons are read straight from the fragment, so they must still be bound when onNext runs or
   * a NullPointerException follows.
   */
  final RestoreBackupFragment fragment;

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
  }

  // marks each finished restore step
  @Override
  public void onNext(ProgressMessage progressMessage) {
    // Each value ticks its own icon, so steps that arrive out of order still mark the right one.
    // Values other than 1, 2 or 3 are ignored.
    if (progressMessage.progress == 1) {
      fragment.mQueryIcon.setImageResource(R.drawable.ic_done_white);
    } else if (progressMessage.progress == 2) {
      fragment.mDownloadingIcon.setImageResource(R.drawable.ic_done_white);
    } else if (progressMessage.progress == 3) {
      fragment.mApplyIcon.setImageResource(R.drawable.ic_done_white);
      fragment.mDoneIcon.setImageResource(R.drawable.ic_done_white);
      // The runnable is posted through the done icon's handler and runs 500 milliseconds later.
      fragment.mDoneIcon.postDelayed(RestoreCleanupRunnable.getInstance(), 500L);
    }
  }

  /**
   * This static method holds no fragment reference and forwards only to the application instance.
   */
  static void notifyRestoreCompleted() {
    LauncherApplication.getInstance().onRestoreCompleted();
  }
}
