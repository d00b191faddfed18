/*
 * Hosts the app-icon screen: reads the ComponentName from the "component" intent extra and adds a
 * RedesignedAppIconFragment built from it through the support fragment manager.
 */
package com.valvovex.settings;

import android.content.ComponentName;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.valvovex.R;
import com.valvovex.base.BaseActivity;
import com.valvovex.utils.FragmentUtils;

public class RedesignedAppIconActivity extends BaseActivity {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.redesigned_activity_app_icon);
    ButterKnife.bind(RedesignedAppIconActivity.this);

    // Null when the extra is absent, and then passed on as null.
    ComponentName componentName = getIntent().getParcelableExtra("component");
    RedesignedAppIconFragment fragment = RedesignedAppIconFragment.newInstance(componentName);
    FragmentUtils.addFragment(getSupportFragmentManager(), fragment, false);
  }
}
