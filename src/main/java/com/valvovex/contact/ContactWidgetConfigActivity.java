/*
 * Configures a newly placed contact widget. The result is set to cancelled first, then the widget
 * id is read from the extras and ContactListActivity is launched to pick a contact. On an OK
 * result, the first picked contact's lookup URI is saved under the widget id, the widget is
 * redrawn, and RESULT_OK is returned with that id. Both callbacks end by finishing the activity.
 */
package com.valvovex.contact;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import com.valvovex.common.log.MiscUtils;
import com.valvovex.database.model.WidgetContact;
import com.valvovex.database.DatabaseManager;

import java.util.ArrayList;

/**
 * 桌面快捷卡片设置页面
 * 
 *
 */
public class ContactWidgetConfigActivity extends Activity {

	private int widgetId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		
		// Setting cancelled up front means any early exit or back-out reports cancellation to the
		// widget host.
		setResult(RESULT_CANCELED);
        // Find the widget id from the intent.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras == null) {
            finish();
            return;
        }
        
        // A missing id falls back to 0.
        widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        startActivityForResult(ContactListActivity.createIntent(this, null, 1, widgetId), 2001);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 2001 && resultCode == RESULT_OK){
			ArrayList<Contact> contacts = data.getParcelableArrayListExtra("selectContacts");
			if(!MiscUtils.isNullOrEmpty(contacts)){
				Contact contact = contacts.get(0);
				WidgetContact widgetRecord = new WidgetContact();
	            widgetRecord.setAppWidgetId(Long.valueOf(widgetId));
	            widgetRecord.setLookupUri(contact.getLookupUri().toString());
	            DatabaseManager.getInstance().saveWidgetContact(widgetRecord);
	            DesktopContactWidget.updateWidgets(this, AppWidgetManager.getInstance(this), new int[]{widgetId});
	            
	            Intent result = new Intent();
	            result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
	            setResult(RESULT_OK, result);
			}
		}else{
			super.onActivityResult(requestCode, resultCode, data);
		}
		// Finishes on every result, including a cancelled pick, which leaves the cancelled result
		// from onCreate in place.
		finish();
	}	
}
