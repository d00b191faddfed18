/*
 * A launcher item view that sends an SOS text message to contacts kept in settings. A tap opens a
 * confirmation dialog when SOS contacts exist, and otherwise opens the contact picker. A
 * ContactSnapshot from the event bus whose timestamp equals this item's id replaces and saves the
 * contact list. On confirmation the last location is fetched on the io scheduler, turned into text
 * by buildLocationMessage through SosLocationMapper, and sent by sendSmsToContacts through
 * SosSmsSender. bindLauncherItem must run before the picker branch of onClick or
 * updateSosContacts, since both read the info it stores.
 */
package com.valvovex.contact;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.TextView;

import com.android.launcher3.Launcher;
import com.android.launcher3.DeviceProfile;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.Utilities;
import com.valvovex.R;
import com.valvovex.analytics.AnalyticsTracker;
import com.valvovex.common.log.BitmapCodec;
import com.valvovex.common.view.LauncherItemView;
import com.valvovex.event.ContactSnapshot;
import com.valvovex.event.EventBus;
import com.valvovex.location.LocationInfo;
import com.valvovex.location.LocationProvider;
import com.valvovex.settings.SettingsManager;
import com.valvovex.theme.ThemeLoader;
import com.valvovex.theme.ThemeManager;
import com.valvovex.theme.ThemeProvider;
import com.valvovex.view.CustomDialog;
import com.valvovex.view.DialogBuilder;
import com.valvovex.view.Removable;
import com.valvovex.view.ToastHelper;

import java.util.ArrayList;

public class SosView extends TextView implements View.OnClickListener, LauncherItemView, Removable {

    /**
     * Both are set by bindLauncherItem. unbindLauncherItem clears info, which turns updatePadding
     * into a no-op.
     */
    private Launcher launcher;
    private ItemInfo info;
    private rx.Subscription subscription;
    /**
     * Lookup URIs of the SOS contacts. They are read once from settings when the view is built and
     * replaced by updateSosContacts; when null or empty, a tap opens the picker instead of the
     * send dialog.
     */
    private String[] sosContacts = SettingsManager.getInstance().getSosContactLookupUris();

    private ThemeLoader themeBinder = new ThemeLoader(this);

    public SosView(Context context) {
        this(context, null);
    }

    public SosView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SosView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The subscription is kept so that onDetachedFromWindow can end it. The theme is loaded
        // here and unloaded there, so both live only while the view is attached.
        this.subscription = EventBus.getInstance().observeWith(SosCallback.create(this));

        themeBinder.load();
    }

    void onBusEvent(Object o) {
        // Every other event type is ignored.
        if (o instanceof ContactSnapshot) {
            updateSosContacts((ContactSnapshot) o);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        subscription.unsubscribe();

        themeBinder.unload();

        super.onDetachedFromWindow();
    }

    @Override
    public void bindLauncherItem(Launcher launcher, ItemInfo info) {
        this.launcher = launcher;
        this.info = info;

        DeviceProfile grid = LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile();

        // Half the gap between padded and plain icon sizes; for example, 64 and 48 px give 8 px
        // between icon and label.
        setCompoundDrawablePadding((int) ((grid.paddedIconSizePx - grid.iconSizePx) / 2f));
        // The runnable is queued on the view's message queue, so it runs after this binding
        // returns, not during it.
        post(SosRefreshRunnable.create(this));

        setTextSize(TypedValue.COMPLEX_UNIT_PX, grid.iconTextSizePx);

        setOnClickListener(this);

        updateView();
    }

    @Override
    public boolean unbindLauncherItem(ItemInfo info) {
        this.info = null;
        return false;
    }

    @Override
    public boolean isOnWorkspace() {
        return false;
    }

    @Override
    public void onClick(View v) {
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);

        // A null or empty list means no SOS contact has been picked yet.
        if (sosContacts != null && sosContacts.length != 0) {
            new DialogBuilder(getContext())
                .setTitle(R.string.send_sos_message_title)
                .setMessage(R.string.send_sos_message_content)
                .setPositiveButton(R.string.determine, SosConfirmListener.create(this))
                .setNegativeButton(R.string.cancel, null)
                .show();
        } else {
            // info.id is passed as the tag that updateSosContacts later compares with the snapshot
            // timestamp.
            ContactListActivity.start(launcher, null, 3, info.id);
        }
    }

    void sendSosWithLocation(CustomDialog dialog) {
        LocationProvider provider = LocationProvider.getInstance();

        // onErrorReturn turns a failed location lookup into a null item, so the chain still
        // reaches the mapper and a message is still sent. Work and delivery both run on the io
        // scheduler, which keeps SMS sending off the main thread.
        provider.getLastLocation()
            .onErrorReturn(error -> null)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.schedulers.Schedulers.io())
            .map(SosLocationMapper.create(this))
            .subscribe(SosSmsSender.create(this), SosErrorLogger.getInstance());

        // The event is tracked and the dialog closed at once; the dialog does not wait for the
        // send to finish.
        AnalyticsTracker.trackEvent(getContext(), "send_sos_message");

        dialog.dismiss();
    }

    String buildLocationMessage(Location loc) {
        // With no known location the message still goes out, without coordinates.
        if (loc == null) {
            return getResources().getString(R.string.sos_message, "", "");
        }
        LocationInfo info = LocationProvider.getLocationInfo(loc);

        // Latitude and longitude fill the two format arguments of sos_message, in that order.
        return getResources().getString(R.string.sos_message, info.latitude, info.longitude);
    }

    final void updatePadding() {
        if (info == null) {
            return;
        }

        DeviceProfile grid = LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile();

        int iconSize = grid.iconLabelHeightPx;
        // Centers the label vertically: a 200 px view with a 120 px icon label gets 40 px of top
        // padding, and a view shorter than the label gets 0.
        int textHeight = (int) (Math.max(0f, getHeight() - iconSize) / 2f);

        // Example: a cell padding of 16 px gives 8 px on each side, with no bottom padding.
        final int paddingHorizontal = (int) (grid.cellPaddingPx / 2f);

        setPadding(paddingHorizontal, textHeight, paddingHorizontal, 0);
    }

    private void updateSosContacts(ContactSnapshot snapshot) {
        // Only the snapshot answering the picker opened from this view's onClick is taken;
        // snapshots for other items are ignored.
        if (snapshot.timestamp != info.id) {
            return;
        }

        // The array is replaced whole, with one slot per picked contact; an empty snapshot leaves
        // an empty array, so the next tap opens the picker again.
        this.sosContacts = new String[snapshot.contacts.size()];

        for (int i = 0, count = snapshot.contacts.size(); i < count; i++) {
            Contact contact = snapshot.contacts.get(i);

            // The contact id and lookup key are turned into a lookup URI string, which
            // sendSmsToContacts later resolves with ContactModel.loadContact.
            Uri lookupUri = ContactsContract.Contacts.getLookupUri(contact.getContactId(), contact.getLookupKey());

            sosContacts[i] = lookupUri.toString();
        }

        SettingsManager settings = SettingsManager.getInstance();
        settings.setSosContactLookupUris(this.sosContacts);
        // save writes the new list to storage, so a view built later reads it in its sosContacts
        // initializer.
        settings.save();
    }

    /**
     * Contacts that no longer resolve are skipped; numbers are joined with commas, then each number
     * is sent its own message. A send that fails, as with no number left, shows the failure toast.
     */
    void sendSmsToContacts(String message) {
        SmsManager smsManager = SmsManager.getDefault();

        // With no SmsManager, the method returns quietly and shows no toast.
        if (smsManager == null) {
            return;
        }

        StringBuilder phoneNums = new StringBuilder();
        for (String uri : sosContacts) {
            Contact contact = ContactModel.loadContact(Uri.parse(uri));

            if (contact != null) {
                // Trace: three URIs, one of which no longer resolves, build "n1,n2,".
                phoneNums.append(contact.getNumber()).append(",");
            }
        }

        // Drops the final separator, so "n1,n2," becomes "n1,n2".
        if (phoneNums.length() > 0 && phoneNums.charAt(phoneNums.length() - 1) == ',') {
            phoneNums.deleteCharAt(phoneNums.length() - 1);
        }

        try {
            // The sent broadcast carries the success and failure texts and the SHOW_MESSAGE flag.
            Intent intent = new Intent("com.valvovex.sos.MESSAGE_SENT");
            intent.putExtra("SUCCESS_MESSAGE", getResources().getString(R.string.message_sent));
            intent.putExtra("FAIL_MESSAGE", getResources().getString(R.string.message_send_failed));
            intent.putExtra("SHOW_MESSAGE", true);

            Context context = getContext().getApplicationContext();

            // Splits the text into parts that each fit one SMS.
            ArrayList<String> messages = smsManager.divideMessage(message);

            PendingIntent sentIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

            // The same PendingIntent is listed once per part, so the sent result of every part
            // fires the same broadcast.
            ArrayList<PendingIntent> sentIntents = new ArrayList<>(messages.size());
            for (int i = 0; i < messages.size(); i++) {
                sentIntents.add(sentIntent);
            }

            // Each number gets its own multipart send, with no delivery intents.
            for (String phone : phoneNums.toString().split(",")) {
                smsManager.sendMultipartTextMessage(phone, null, messages, sentIntents, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This runs on the io thread, so the toast is posted to the view to show on the UI
            // thread.
            post(() -> ToastHelper.getInstance().show(R.string.message_send_failed, getContext()));
        }
    }

    @Override
    public void updateView() {
        ThemeProvider provider = ThemeManager.getInstance();

        // Text colour, icon and border colour all come from the current theme.
        setTextColor(provider.getWorkspaceIconTextColor());

        Bitmap icon = BitmapCodec.toBitmap(provider.getSosViewIcon());

        // Icon is processed by Utilities.createIconBitmap before the border is added at the contact
        // icon size.
        icon = Utilities.createIconBitmap(icon, getContext());

        int iconSize = getResources().getDimensionPixelOffset(R.dimen.desktop_contact_icon_size);

        Bitmap renderedIcon = BitmapCodec.addBorder(icon, iconSize, provider.getDesktopContactBorderColor());

        // The bordered icon goes in the top slot, above the label text.
        setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), renderedIcon), null, null);
    }
}
