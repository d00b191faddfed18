/*
 * Shows the call history for one phone number. It reads the "phoneNo" and "phoneName" extras,
 * loads only the call-log rows whose number equals that value, and lists them. The heading shows
 * the name, or the number when no name is given. The dial button places a call to the number. The
 * extras are read before initData because the query filters on phoneNo.
 */
package com.valvovex.largelauncher;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvovex.largelauncher.adapter.DialCallLogItemAdapter;
import com.valvovex.largelauncher.model.CallLogItem;

import java.util.ArrayList;
import java.util.List;

public class DialCallLogActivity extends HostActivity implements OnClickListener {

	private List<CallLogItem> callLogItems;
	private ListView mListView;
	private DialCallLogItemAdapter mAdapter;

    private RelativeLayout dial_btn;
    
	private TextView tv_name,tv_phoneNo;
	private  String phoneNo,phoneName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dial_calllog);
		
        phoneNo =getIntent().getStringExtra("phoneNo");
        phoneName = getIntent().getStringExtra("phoneName");
        

		initData();
		initView();
	}

	private void initData() {
		callLogItems = new ArrayList<CallLogItem>();
		
		Cursor callCursor = this.getContentResolver().query(
				CallLog.Calls.CONTENT_URI,
				new String[] {
						CallLog.Calls.NUMBER,
						CallLog.Calls.CACHED_NAME,
						CallLog.Calls.DATE,
						CallLog.Calls.TYPE
				},
				CallLog.Calls.NUMBER + " = ?",
				new String[] { String.valueOf(phoneNo) },
				CallLog.Calls.DEFAULT_SORT_ORDER
				);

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
		mAdapter = new DialCallLogItemAdapter(this);
		mAdapter.setCallLogItems(callLogItems);
		mListView.setAdapter(mAdapter);

    	dial_btn = (RelativeLayout)findViewById(R.id.dial_btn);
        dial_btn.setOnClickListener(this);

		tv_phoneNo = (TextView)findViewById(R.id.phoneNo);
		// The heading falls back to the number when the name is null or empty.
		if("".equals(phoneName)||null==phoneName){
			tv_phoneNo.setText(phoneNo);
		}else{
			tv_phoneNo.setText(phoneName);
		}
		
		tv_name =(TextView)findViewById(R.id.tv_name);
		
		// The number is formatted into the dial_call_contact string for the second label.
		String tv_text =getString(R.string.dial_call_contact,phoneNo);
		tv_name.setText(tv_text);
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
	    switch(id){
	    //dial
	    case R.id.dial_btn:
            // A null or empty number places no call. ACTION_CALL starts the call directly without
            // the dialer's confirmation, and the platform allows this only with the call
            // permission.
            if(phoneNo!=null&&!"".equals(phoneNo)){
                Intent phoneIntent = new Intent("android.intent.action.CALL",Uri.parse("tel:" + phoneNo));
                startActivity(phoneIntent);
            }
            break;
	    }
	}
}
