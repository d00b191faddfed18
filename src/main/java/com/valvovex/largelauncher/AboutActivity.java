package com.valvovex.largelauncher;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class AboutActivity extends HostActivity {

	private TextView copyrightView;
	private TextView versionView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		
		// version name
		versionView = (TextView)findViewById(R.id.version);
		// The layout's text for this view is kept as a prefix, and the version name is appended
		// directly after it with no separator.
		String versionStr = versionView.getText().toString();
		PackageManager packageManager = this.getPackageManager();   
        PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(this.getPackageName(),0);
			versionStr += packInfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}   
		versionView.setText(versionStr);
		
		// copyright
		copyrightView = (TextView)findViewById(R.id.copyright);
		copyrightView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, 
						Uri.parse("http://www.product-site.example")));				
			}
		});
	}

}
