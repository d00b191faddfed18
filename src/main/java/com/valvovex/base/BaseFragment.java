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
        this.activity = (BaseActivity) activity;
    }

    @Override
    public void c() {
        super.c();
        this.activity = null;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void E_() {
        subscriptions.M_();
        subscriptions = new CompositeSubscription();
        super.E_();
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.a(subscription);
    }

    public void showMessageById(int messageId) {
        if (activity != null) {
            activity.showMessageById(messageId);
        }
    }
}
