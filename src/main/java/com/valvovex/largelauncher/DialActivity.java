/*
 * Shows the device's full call log in a list and routes taps. A row opens DialCallLogActivity with
 * that entry's number and cached name, and two buttons open the dial pad and the contacts screen.
 * initData must run before initView because the adapter is given the list that initData loads.
 */
package com.valvovex.largelauncher;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.valvovex.largelauncher.adapter.DialItemAdapter;
import com.valvovex.largelauncher.apps.HomeDialActivity;
import com.valvovex.largelauncher.model.CallLogItem;

import java.util.ArrayList;
import java.util.List;

public class DialActivity extends HostActivity implements OnItemClickListener,OnClickListener {

	private List<CallLogItem> callLogItems;
	private ListView mListView;
	private DialItemAdapter mAdapter;

    private RelativeLayout dial_btn;
    private RelativeLayout contact_btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dial);

		initData();
		initView();

	}
	private void initData() {
		callLogItems = new ArrayList<CallLogItem>();
		
		// With a null selection the query returns every call. The getString indexes 0 to 3 below
		// depend on this projection order: number, cached name, date, type.
		Cursor callCursor = this.getContentResolver().query(
				CallLog.Calls.CONTENT_URI,
				new String[] {
						CallLog.Calls.NUMBER,
						CallLog.Calls.CACHED_NAME,
						CallLog.Calls.DATE,
						CallLog.Calls.TYPE
				}, null, null,CallLog.Calls.DEFAULT_SORT_ORDER);

		// A null cursor leaves the list empty, and the screen shows no rows.
		if (callCursor != null) {
			while (callCursor.moveToNext()) {
				CallLogItem callLogItem = new CallLogItem(
						callCursor.getString(0),
						callCursor.getString(1),
						callCursor.getString(2),
						callCursor.getString(3));
				callLogItems.add(callLogItem);
			}

			callCursor.close();
		}
	}

	private void initView() {
		mListView = (ListView) findViewById(R.id.list);
		mAdapter = new DialItemAdapter(this);
		mAdapter.setCallLogItems(callLogItems);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);

       	contact_btn = (RelativeLayout)findViewById(R.id.contact_btn);
    	dial_btn = (RelativeLayout)findViewById(R.id.dial_btn);
        contact_btn.setOnClickListener(this);
        dial_btn.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The click position indexes callLogItems directly, so the adapter must present the items
		// in the same order with no extra rows.
		CallLogItem item = callLogItems.get(position);
		
		Intent it = new Intent();
        // The extra keys "phoneNo" and "phoneName" are the ones DialCallLogActivity reads.
        it.putExtra("phoneNo",item.number);
        it.putExtra("phoneName", item.name);
        it.setClass(this,DialCallLogActivity.class);
        startActivity(it);
		
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
	    switch(id){
	    //dial
	    case R.id.dial_btn:
            Intent dail_it = new Intent();
            dail_it.setClass(this, HomeDialActivity.class);
            startActivity(dail_it);
            break;
	    //contact
	    case R.id.contact_btn:
            Intent contact_it = new Intent();
            contact_it.setClass(this, HomeContactActivity.class);
            startActivity(contact_it);
            break;
	    }
	}
}
