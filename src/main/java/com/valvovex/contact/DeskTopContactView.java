/*
 * Shows a launcher workspace item that stands for one chosen contact. bindLauncherItem loads the
 * saved WidgetContact by item id. With a record, it loads the contact and watches its lookup URI
 * through a content observer; without one, it subscribes to the EventBus and waits for a
 * ContactSnapshot. Tapping an empty item opens the contact picker tagged with the item id, and
 * tapping a bound item opens the contact's detail screen. onContactPicked accepts only an event
 * whose timestamp equals the item id; it saves the record and posts a refresh. The observer and
 * subscription are dropped on detach and unbind, and set up again on attach.
 */
package com.valvovex.contact;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.android.launcher3.Launcher;
import com.android.launcher3.DeviceProfile;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;
import com.valvovex.analytics.AnalyticsTracker;
import com.valvovex.common.log.BitmapCodec;
import com.valvovex.common.view.LauncherItemView;
import com.valvovex.database.DatabaseManager;
import com.valvovex.database.model.WidgetContact;
import com.valvovex.event.ContactSnapshot;
import com.valvovex.event.EventBus;
import com.valvovex.theme.ThemeLoader;
import com.valvovex.theme.ThemeManager;
import com.valvovex.theme.ThemeProvider;
import com.valvovex.view.Removable;

import java.util.List;

import rx.Subscription;

/**
 * 桌面快捷联系人按钮
 * 
 *
 */
public class DeskTopContactView extends TextView implements View.OnClickListener, LauncherItemView, Removable{
	
	private Launcher launcher;
	private ItemInfo launcherItem;
	/**
	 * A null record means no contact has been chosen yet; onClick and onAttachedToWindow branch on
	 * it.
	 */
	private WidgetContact widgetRecord;
	private DeskTopContactObserver contactObserver;
	
	Contact contact;
	/**
	 * defaultPhoto is built on first use, while defaultDrawable is built in init from the theme's
	 * contact icon and shown when there is no contact.
	 */
	private Drawable defaultPhoto;
	private Drawable defaultDrawable;
	private ThemeLoader themeListener;
	
	public DeskTopContactView(Context context) {
		super(context);
		init();
	}

	public DeskTopContactView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DeskTopContactView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	
	private void init(){
		// Every constructor ends here, so the theme loader and the empty-state icon exist before
		// any binding.
		themeListener = new ThemeLoader(this);
		defaultDrawable = createPhotoDrawable(BitmapCodec.toBitmap(ThemeManager.getInstance().getDesktopContactIcon()));
	}

	@Override
	public void bindLauncherItem(Launcher launcher, ItemInfo item) {
		this.launcher = launcher;
		this.launcherItem = item;
		// The launcher item's id keys the saved record; it is also compared with a picked
		// event's timestamp.
		widgetRecord = DatabaseManager.getInstance().loadWidgetContact(item.id);
		if(widgetRecord != null){
			Uri uri = Uri.parse(widgetRecord.getLookupUri());
			contact = ContactModel.loadContact(uri);
			registerObserver(uri);
		}else{
			requestContact();
		}
		DeviceProfile config = LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile();
		setTextSize(TypedValue.COMPLEX_UNIT_PX, config.iconTextSizePx);
		// Posting defers the refresher to a later pass of the UI thread instead of running it
		// during binding.
		post(DeskTopContactRefresher.create(this));
		// Half the gap between the padded and the plain icon size; e.g. 120 and 80 give 20 px.
		setCompoundDrawablePadding((int) ((config.paddedIconSizePx - config.iconSizePx) / 2f));
		setOnClickListener(this);
		updateView();
	}

	@Override
	public boolean unbindLauncherItem(ItemInfo item) {
		this.launcherItem = item;
		if(widgetRecord != null){
			DatabaseManager.getInstance().deleteWidgetContact(widgetRecord);
			widgetRecord = null;
		}
		ViewParent parent = getParent();
		if(parent != null && parent instanceof ViewGroup){
			((ViewGroup)parent).removeView(this);
		}
		launcher.getWorkspace().addInScreen(this, item.container, item.screenId, item.cellX, item.cellY,
				item.spanX, item.spanY);
		contact = null;
		updateView();
		setVisibility(View.VISIBLE);
		unregisterObserver();
		// The subscription is stopped, so an event arriving now no longer re-binds the cleared
		// item.
		if(pendingTask != null){
			pendingTask.unsubscribe();
		}
		return false;
	}

	@Override
	public boolean isOnWorkspace() {
		return true;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if(widgetRecord != null){
			// registerObserver does nothing when an observer already exists, so attaching after a
			// bind does not register twice.
			registerObserver(Uri.parse(widgetRecord.getLookupUri()));
		}else{
			requestContact();
		}
		themeListener.load();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		// Detaching stops both update sources; onAttachedToWindow sets them up again.
		if(pendingTask != null){
			pendingTask.unsubscribe();
		}
		unregisterObserver();
		themeListener.unload();
		super.onDetachedFromWindow();
	}

	@Override
	public void updateView() {
		setTextColor(ThemeManager.getInstance().getWorkspaceIconTextColor());
		Drawable drawable;
		if(contact == null){
			drawable = defaultDrawable;
			setText(R.string.home_base_workspace_add_contact);
		}else{
			Bitmap bitmap = ContactModel.loadContactPhoto(contact);
			// Contacts without a photo fall back to the cached default avatar.
			drawable = bitmap == null ? getDefaultPhoto() : createPhotoDrawable(bitmap);
			setText(contact.getName());
		}
		setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
	}
	
	@Override
	public void onClick(View view) {
		performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants
                .FLAG_IGNORE_VIEW_SETTING);
		// A first tap opens the picker, tagged with this item's id so the answer can be
		// matched in onContactPicked.
		if (widgetRecord == null) {
			// The item id passed here is what onContactPicked later compares with the event
			// timestamp.
			ContactListActivity.start(launcher, null, 1, launcherItem.id);
		} else {
			Uri uri = Uri.parse(widgetRecord.getLookupUri());
			// The launcher shows the item's current label before the detail screen opens.
			launcher.showMessage(getText().toString());
			ContactDetailActivity.startWithUri(launcher, uri);
			AnalyticsTracker.trackEvent(getContext(), "quick_contact");
		}
	}
	
	/**
     * Adjusts the padding to center the icon/text within the icon space
     */
    final void updatePadding() {
        // Does nothing until a launcher item is bound.
        if (launcherItem != null) {
            final DeviceProfile grid = LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile();

            final int availableHeight = grid.iconLabelHeightPx;
            // Centres the content vertically, clamped at 0 when the view is shorter than the icon with its label;
            // e.g. height 200 and 160 give 20.
            final int topPadding = (int) Math.max(0, (getHeight() - availableHeight) / 2f);

            // Each side gets half the cell padding; for example, 16 px gives 8 px left and right.
            final int width = (int) (grid.cellPaddingPx / 2f);
            setPadding(width, topPadding, width, 0);
        }
    }
    
    private Drawable createPhotoDrawable(Bitmap bitmap){
        ThemeProvider theme = ThemeManager.getInstance();
        int size = getResources().getDimensionPixelOffset(R.dimen.photo_size);
        // The photo is first made into an icon bitmap, then given the photo_size dimension and the
        // theme's border colour through addBorder.
        bitmap = BitmapCodec.addBorder(Utilities.createIconBitmap(bitmap, getContext()), size, theme.getDesktopContactBorderColor());
        return new BitmapDrawable(getResources(), bitmap);
    }
    
    private Drawable getDefaultPhoto(){
    	if(defaultPhoto == null){
    		// Decoded and bordered once, then reused for every contact without a photo.
    		defaultPhoto = createPhotoDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar));
    	}
    	return defaultPhoto;
    }
    
    private void registerObserver(Uri uri){
    	// Only one observer exists at a time, so a later call with another URI is ignored until
    	// unregisterObserver runs. Registering with false means changes to descendant URIs are not
    	// reported.
    	if(contactObserver == null){
    		ContentResolver resolver = launcher.getApplicationContext().getContentResolver();
            contactObserver = new DeskTopContactObserver(this, new Handler(), uri);
            resolver.registerContentObserver(uri, false, contactObserver);
    	}
    }
    
    private void unregisterObserver(){
    	if(contactObserver != null){
    		ContentResolver resolver = launcher.getApplicationContext().getContentResolver();
            resolver.unregisterContentObserver(contactObserver);
            contactObserver = null;
    	}
    }
    
    private Subscription pendingTask;
    
    private void requestContact(){
    	// Cancelling the earlier subscription leaves at most one active per view.
    	if(pendingTask != null){
    		pendingTask.unsubscribe();
    	}
    	pendingTask = EventBus.getInstance().observeWith(DeskTopContactCallback.create(this));
    }
    
    void onEvent(Object event){
    	if(event instanceof ContactSnapshot){
    		onContactPicked((ContactSnapshot) event);
    	}
    }
    
    void onContactPicked(ContactSnapshot event){
    	// Events are broadcast to every such view; only the one whose id equals the timestamp takes
    	// the result.
    	if(event.timestamp != launcherItem.id) return;
    	List<Contact> contacts = event.contacts;
    	if(contacts != null && !contacts.isEmpty()){
    		// An empty or null list is ignored. Otherwise the first contact is used, and the
    		// record's widget id is the timestamp, which equals the item id.
    		widgetRecord = new WidgetContact();
	    	contact = contacts.get(0);
	    	widgetRecord.setLookupUri(contact.getLookupUri().toString());
	    	widgetRecord.setAppWidgetId(event.timestamp);
			DatabaseManager.getInstance().saveWidgetContact(widgetRecord);
			// The view refresh is posted, not run inline, so it happens later on the UI thread.
			post(DeskTopContactUpdater.create(this));
    	}
    }
}
