/*
 * Lets the user send a feedback message, with a required and format-checked email address, to the
 * server, and closes once the server answers. Taps on the send and clear buttons arrive in
 * onClick. A valid send posts both fields through Valvovex.post, tagged with CALL_POST_FEEDBACK.
 * The matching reply later arrives in received, which shows a success toast and finishes the
 * activity.
 */
package com.valvovex.largelauncher;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvovex.largelauncher.network.DataReceivedCallBack;
import com.valvovex.largelauncher.network.Valvovex;
import com.valvovex.largelauncher.util.Utils;
import com.valvovex.largelauncher.view.LargeToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FeedbackActivity extends HostActivity implements DataReceivedCallBack,View.OnClickListener {
	/**
	 * MODULE and SEND_METHOD choose the server endpoint passed to post. CALL_POST_FEEDBACK is the
	 * request id that comes back in received, so the reply can be matched to this request.
	 */
	private final String MODULE = "feedback";
	private final String SEND_METHOD = "send";
	private final int CALL_POST_FEEDBACK = 1;
	
	private EditText input_email;
	private EditText input_content;
	private TextView commit_btn;
	private TextView clear_btn;
	
	private Valvovex server;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        
        // The client is created before initView registers the click listeners, so it exists by the
        // time any button can be tapped.
        server=new Valvovex();
        
        initView();
    }
    
    private void initView(){
    	this.input_email=(EditText)this.findViewById(R.id.input_email);
    	this.input_content=(EditText)this.findViewById(R.id.input_content);
    	this.commit_btn=(TextView)this.findViewById(R.id.commit_btn);
    	this.commit_btn.setOnClickListener(this);
    	
    	this.clear_btn=(TextView)this.findViewById(R.id.clear_btn);
    	this.clear_btn.setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.commit_btn)
		{
			// A null Editable is treated as an empty string, so the length checks below never see
			// null.
			String content="";
			if(this.input_content.getText()!=null)
			{
				content=this.input_content.getText().toString();
			}
			
			String email="";
			if(this.input_email.getText()!=null)
			{
				email=this.input_email.getText().toString();
			}
			// Checks run in order: empty content first, then email. An empty email falls through
			// to the final else and is reported as a wrong email, so both fields are required.
			if(content.length()==0)
			{
				LargeToast.getInstance().show(this.getString(R.string.feedback_content_empty), this);
			}
			else if(email.length()>0)
			{
				if(!Utils.checkEmail(email))
				{
					LargeToast.getInstance().show(this.getString(R.string.feedback_email_wrong), this);
					return;
				}
				else{
					List<NameValuePair> vars=new ArrayList<NameValuePair>();
		            vars.add(new BasicNameValuePair("email", email));
		            vars.add(new BasicNameValuePair("content", content));
		            
		            // When post returns false, only the offline toast is shown, and the activity
		            // stays open with the text intact.
		            boolean status=server.post(this, CALL_POST_FEEDBACK, MODULE, SEND_METHOD, vars);
		            if(!status)
		            {
		            	LargeToast.getInstance().show(this.getString(R.string.network_offline), this);
		            }
				}
			}
			else{
				LargeToast.getInstance().show(this.getString(R.string.feedback_email_wrong), this);
			}
		}
		else if(v.getId()==R.id.clear_btn){
			this.input_content.setText("");
			this.input_email.setText("");
		}
		
	}

	@Override
	public void received(Map<String, Object> map, int id) {
		// Only the feedback request id is handled; replies with any other id are ignored.
		switch(id){
		
		case CALL_POST_FEEDBACK:
			LargeToast.getInstance().show(this.getString(R.string.feedback_send_success), this);
			this.finish();
			break;
		
		}
		
	}
}
