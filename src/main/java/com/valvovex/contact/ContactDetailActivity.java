/*
 * Shows one contact's name, photo and phone numbers. The contact comes either from a contact URI
 * in the intent data or from a "phoneNumber" extra, and a number with no matching contact becomes
 * a nameless contact. onCreate binds the views, loads the contact, and then either renders it or
 * shows a toast and finishes. The SMS and call buttons act directly when there is one number and
 * open a chooser when there are several. The menu and add buttons open EditContactActivity with
 * request codes 2000 and 2001, and an OK result for either reloads and redraws the contact.
 */
package com.valvovex.contact;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvovex.base.BaseActivity;
import com.valvovex.common.log.MiscUtils;
import com.valvovex.common.log.PhoneFormatUtils;
import com.valvovex.contact.Contact.Phone;
import com.valvovex.view.BottomMenuDialog;
import com.valvovex.view.ItemPositionListener;
import com.valvovex.view.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class ContactDetailActivity extends BaseActivity {

	/**
	 * Puts the URI in the intent data, which loadContact checks before the phoneNumber extra.
	 */
	public static void startWithUri(Activity context, Uri uri){
		Intent intent = new Intent(context, ContactDetailActivity.class);
		intent.setData(uri);
		context.startActivity(intent);
	}
	
	public static void startWithPhoneNumber(Activity context, String phoneNumber){
		Intent intent = new Intent(context, ContactDetailActivity.class);
		intent.putExtra("phoneNumber", phoneNumber);
		context.startActivity(intent);
	}
	
	@Bind(R.id.add_btn) View mAddBtn;
	@Bind(R.id.img_avatar) ImageView mAvatarView;
	@Bind(R.id.menu_btn) View mMenuBtn;
	@Bind(R.id.tv_name) AutofitTextView mNameView;
	@Bind(R.id.phone_numbers) LinearLayout mPhoneNumberList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_detail);
		// Binding must happen before loadContact and showContact, since both paths touch the bound
		// fields.
		ButterKnife.bind(this);
		if(loadContact()){
			showContact();
		}else{
			ToastHelper.getInstance().show(R.string.text_invalid_contact, this);
			finish();
		}
	}

	private Contact contact;
	
	/**
	 * The URI wins when both are present. The method returns false when neither is given or when
	 * the URI lookup finds nothing. Example: with only the extra and no matching contact, it
	 * builds a Contact with one formatted phone and a null name, and returns true.
	 */
	private boolean loadContact(){
		boolean isOk = false;
		Uri uri = getIntent().getData();
		String number = getIntent().getStringExtra("phoneNumber");
		if (uri != null || !TextUtils.isEmpty(number)) {
			if (uri != null) {
				contact = ContactModel.loadContact(uri);
			} else {
				contact = ContactModel.loadContactByPhone(number);
				if (contact == null) {
					// Number not in the address book: show it as a contact without a name
					contact = new Contact();
					Phone phone = new Phone();
					phone.number = PhoneFormatUtils.formatPhoneNumber(number);
					contact.addPhone(phone);
					contact.setName(null);
				}
			}
			// Only the URI branch can leave contact null here, because the phone branch always
			// ends with an object.
			isOk = contact != null;
		}
		return isOk;
	}
	
	private void showContact(){
		// Clearing first keeps a reload after editing from adding duplicate rows.
		mPhoneNumberList.removeAllViews();
		// A null name marks an unknown number: the number becomes the title, the menu is hidden,
		// the add button is shown, and the single row holds the unknown-contact label instead of
		// the numbers.
		if(contact.getName() == null){
			mNameView.setText(contact.getNumber());
			mMenuBtn.setVisibility(View.GONE);
			mAddBtn.setVisibility(View.VISIBLE);
			addPhoneView(getString(R.string.unknown_contact));
		}else{
			mNameView.setText(contact.getName());
			Bitmap avatar = ContactModel.loadContactPhoto(contact);
			// Without a photo, whatever image the layout supplies stays in place.
			if(avatar != null){
				mAvatarView.setImageBitmap(avatar);
			}
			List<Phone> numbers = contact.getPhones();
			if(numbers != null){
				for(Phone phone : numbers){
					addPhoneView(phone.number);
				}
			}
		}
	}
	
	private void addPhoneView(String number){
		// Inflating against the list gives the row its layout parameters, but attachToRoot is
		// false, so the row is added explicitly after its text is set.
		TextView view = (TextView) getLayoutInflater().inflate(R.layout.layout_list_phone_text_view, mPhoneNumberList, false);
		view.setText(number);
		mPhoneNumberList.addView(view);
	}
	
	@OnClick(R.id.btn_sms)
	public void onClickSendSms(View v){
		List<Phone> numbers = contact.getPhones();
		// With several numbers a chooser opens; with exactly one, the contact's number is used
		// directly; with none, nothing happens.
		if(numbers.size() > 1){
			showPhoneChooser(R.string.select_number_to_send, this::onSmsChosen);
		}else if(!MiscUtils.isNullOrEmpty(numbers)){
			sendSms(contact.getNumber());
		}
	}
	
	void onSmsChosen(int index){
		// An index of -1 is ignored, so nothing is sent.
		if(index != -1){
			sendSms(contact.getPhones().get(index).number);
		}
	}
	
	private void sendSms(String number) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", number, null));
		// Restricting the intent to this app's own package keeps the sms: view from going to
		// another messaging app.
		intent.setPackage(getPackageName());
		startActivity(intent);
	}
	
	@OnClick(R.id.btn_call)
	public void onClickCall(View v){
		List<Phone> numbers = contact.getPhones();
		if(numbers.size() > 1){
			showPhoneChooser(R.string.select_number_to_call, this::onCallChosen);
		}else if(!MiscUtils.isNullOrEmpty(numbers)){
			callNumber(contact.getNumber());
		}
	}
	
	void onCallChosen(int index){
		if(index != -1) {
			callNumber(contact.getPhones().get(index).number);
		}
	}
	
	private void callNumber(String number){
		// ACTION_CALL places the call directly rather than opening the dialer, which requires the
		// CALL_PHONE permission.
		startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null)));
	}
	
	private void showPhoneChooser(int titleRes, ItemPositionListener listener){
		// Titles follow getPhones order, so the position reported back indexes the same list in
		// onSmsChosen and onCallChosen.
		List<String> titles = new ArrayList<>(contact.getPhones().size());
		for(Phone phone : contact.getPhones()){
			titles.add(phone.number);
		}
		BottomMenuDialog menu = new BottomMenuDialog(this, titles, listener);
		menu.show();
		menu.setTitle(titleRes);
	}
	
	@OnClick({R.id.menu_btn, R.id.add_btn})
	public void onClick(View v){
		switch (v.getId()) {
		case R.id.menu_btn:{
			List<String> menuItems = new ArrayList<>();
			menuItems.add(getString(R.string.edit_contact));
			new BottomMenuDialog(this, menuItems, this::onEditResult).show();
		}break;
		case R.id.add_btn:{
			// Request code 2001 is one of the two codes onActivityResult reloads for.
			EditContactActivity.startForAdd(this, contact.getNumber(), 2001);
		}break;
		}
	}
	
	void onEditResult(int which){
		// Position 0 is the only entry, the edit-contact item built in onClick.
		if(which == 0){
			EditContactActivity.startForEdit(this, contact, 2000);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK){
			// OK results with other request codes are dropped. If the reload fails, the current
			// display stays as it is.
			if(requestCode == 2001 || requestCode == 2000){
				if(loadContact()){
					showContact();
				}
			}
		}else{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
