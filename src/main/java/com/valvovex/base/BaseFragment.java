/*
 * Base fragment that keeps a typed reference to its host BaseActivity while attached and a
 * composite of Rx subscriptions tied to its view. onDestroyView unsubscribes them all and starts a
 * new composite, so subscriptions end with the view while a later view can add fresh ones.
 */
package com.valvovex.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseFragment extends Fragment {
    protected BaseActivity activity;
    protected CompositeSubscription subscriptions;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a BaseActivity.
        this.activity = (BaseActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroyView() {
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
        super.onDestroyView();
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Does nothing while detached, since activity is null then.
     */
    public void showMessageById(int messageId) {
        if (activity != null) {
            activity.showMessageById(messageId);
        }
    }
}
