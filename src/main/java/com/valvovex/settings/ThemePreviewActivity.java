/*
 * Full-screen preview of one theme, opened through start() with the title, preview drawable id,
 * theme resource name and SKU as intent extras. Applying is allowed for logged-in users or when
 * the SKU's feature is unlocked; otherwise the user is asked to log in. Applying posts the theme
 * on the event bus, sends a broadcast, hands the theme to ThemeManager and returns to the
 * Launcher.
 */
package com.valvovex.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.launcher3.Launcher;
import com.valvovex.LauncherApplication;
import com.valvovex.analytics.AnalyticsTracker;
import com.valvovex.base.BaseActivity;
import com.valvovex.event.EventBus;
import com.valvovex.event.ThemeHolder;
import com.valvovex.pay.AdvancedFeatures;
import com.valvovex.theme.ThemeInfo;
import com.valvovex.theme.ThemeManager;
import com.valvovex.user.LoginActivity;
import com.valvovex.view.CustomDialog;
import com.valvovex.view.DialogBuilder;

import java.util.HashMap;

public class ThemePreviewActivity extends BaseActivity {
  @Bind(R.id.title) TextView mTitleView;
  @Bind(R.id.preview_image) ImageView mThemePreview;

  private String skuId;
  private String themeResName;
  /**
   * Falls back to theme_preview_1 when the extra is absent. applyTheme records this drawable's
   * resource entry name as the preview.
   */
  private int previewResId;

  /**
   * The extra keys here must match the ones read in onCreate.
   */
  public static void start(Activity activity, String title, int previewId, String themeResName,
      String skuId) {
    Intent intent = new Intent(activity, ThemePreviewActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("previewResId", previewId);
    intent.putExtra("themeResName", themeResName);
    intent.putExtra("sku", skuId);
    activity.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_theme_preview);
    ButterKnife.bind(this);

    Intent intent = getIntent();
    String title = intent.getStringExtra("title");
    themeResName = intent.getStringExtra("themeResName");
    previewResId = intent.getIntExtra("previewResId", R.drawable.theme_preview_1);
    skuId = intent.getStringExtra("sku");

    mTitleView.setText(title);
    mThemePreview.setImageResource(previewResId);
  }

  /**
   * Login is checked before unlock, so a logged-in user applies even a locked theme and the event
   * carries only register=true. An unlocked SKU adds only unlocked=true. The theme name is always
   * added, and the event is sent whether or not the theme was applied.
   */
  @OnClick(R.id.apply_theme_btn) public void onApply(View view) {
    HashMap<String, String> properties = new HashMap<>();
    if (LauncherApplication.getInstance().isLoggedIn()) {
      properties.put("register", "true");
      applyTheme();
    } else if (AdvancedFeatures.getInstance().isFeatureUnlocked(skuId)) {
      properties.put("unlocked", "true");
      applyTheme();
    } else {
      properties.put("register", "false");
      properties.put("unlocked", "false");
      new DialogBuilder(this).setMessage(R.string.ask_whether_login_tips)
        .setNegativeButton(R.string.no, null)
        .setPositiveButton(R.string.login, d -> onLoginClicked(d))
        .show();
    }
    properties.put("name", themeResName);
    AnalyticsTracker.trackEvent(this, "settings_theme", properties);
  }

  void onLoginClicked(CustomDialog d) {
    d.dismiss();
    LoginActivity.start(this);
  }

  private void applyTheme() {
    ThemeInfo themeInfo = new ThemeInfo();
    themeInfo.packageName = getPackageName();
    themeInfo.themePath = "";
    themeInfo.themeResName = themeResName;
    // Stored by resource entry name rather than by numeric id.
    themeInfo.previewResName = getResources().getResourceEntryName(previewResId);

    EventBus.getInstance().post(new ThemeHolder(themeInfo));
    sendBroadcast(new Intent("com.valvovex.largelauncher.ACTION_THEME_CHNAGED"));
    ThemeManager.getInstance().applyTheme(this, themeInfo);

    Intent intent = new Intent(this, Launcher.class);
    // If a Launcher is already in this task, CLEAR_TOP closes the activities above it, this
    // preview included.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }
}
