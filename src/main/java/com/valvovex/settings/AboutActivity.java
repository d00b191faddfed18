package com.valvovex.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvovex.R;
import com.valvovex.base.BaseActivity;
import com.valvovex.network.ApiFactory;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.version)
    TextView versionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        // The layout's text acts as a prefix: "Version " plus versionName "2.1" shows "Version
        // 2.1". If the package lookup fails, the prefix is shown on its own.
        String version = versionView.getText().toString();

        PackageManager packageManager = this.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            version += packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionView.setText(version);
    }

    @OnClick({R.id.official_website, R.id.copyright,
            R.id.privacy_policy, R.id.end_user_license_agreement})
    @Override
    public void onClick(View view) {
        String baseURL = ApiFactory.getBaseUrl();
        String lang = ApiFactory.getLanguage();
        Intent intent = null;
        switch (view.getId()) {
            case R.id.official_website:
            case R.id.copyright:
                intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(baseURL));
                break;
            case R.id.privacy_policy:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(baseURL + "page/privacy-" + lang + ".html"));
                break;
            case R.id.end_user_license_agreement:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(baseURL + "page/end-user-" + lang + ".html"));
                break;
        }

        // Stays null for any id outside the four cases, so nothing is started.
        if (intent != null) {
            try {
                // If no app can handle the intent, the exception is swallowed and the tap does
                // nothing.
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

}
