/*
 * Edits a Contact held in memory while mirroring its phones as rows of a LinearLayout, then hands
 * it to ContactModel to store. Row i and phone i must stay aligned: every add and remove touches
 * both, and save reads the rows back by index. Stored phones the user deletes are set aside in
 * removedPhones so that an update can use them, and a taken or chosen photo is kept as bytes until
 * save. Menu choices arrive as indexes in handleSelection and handlePositionAction.
 */
package com.valvovex.contact;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvovex.base.BaseActivity;
import com.valvovex.common.log.BitmapCodec;
import com.valvovex.view.BottomMenuDialog;
import com.valvovex.view.ToastHelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Adds a contact (name, numbers, photo) or edits one; answers RESULT_OK once it is saved.
 */
public class EditContactActivity extends BaseActivity {

    /**
     * The two request codes tell the photo sources apart in onActivityResult.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_CHOOSE_PHOTO = 2;

    public static void startForAdd(Activity activity, String phone, int requestCode) {
        Intent intent = new Intent(activity, EditContactActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForEdit(Activity activity, Contact contact, int requestCode) {
        Intent intent = new Intent(activity, EditContactActivity.class);
        intent.putExtra("contact", contact);
        activity.startActivityForResult(intent, requestCode);
    }

    private Contact contact;
    private boolean isNew;
    /**
     * Only phones with a stored id are collected here; unsaved rows that are removed are simply
     * dropped.
     */
    private final List<Contact.Phone> removedPhones = new ArrayList<>();
    /**
     * Stays null until a photo is picked, so save passes null when the picture was left alone.
     */
    private byte[] photo;
    /** The number row whose delete menu is open. */
    private int phonePosition;

    private EditText nameView;
    private LinearLayout phoneList;
    private ImageView avatarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_contact);
        nameView = (EditText) findViewById(R.id.contact_name);
        phoneList = (LinearLayout) findViewById(R.id.phone_numbers);
        avatarView = (ImageView) findViewById(R.id.img_avatar);

        contact = getIntent().getParcelableExtra("contact");
        // No "contact" extra means add mode; the "phone" extra then seeds the first number, so
        // startForAdd with a null phone still creates one phone with a null number and therefore
        // one empty row.
        isNew = contact == null;
        if (isNew) {
            contact = new Contact();
            contact.setNumber(getIntent().getStringExtra("phone"));
        } else {
            // Photos and new numbers are stored on the contact's raw contact.
            contact.setRawContactId(ContactModel.getRawContactId(contact));
            Bitmap avatar = ContactModel.loadContactPhoto(contact);
            if (avatar != null) {
                avatarView.setImageBitmap(avatar);
            }
        }
        nameView.setText(contact.getName());
        for (Contact.Phone phone : contact.getPhones()) {
            addPhoneView(phone.number);
        }

        avatarView.setOnClickListener(v -> new BottomMenuDialog(this,
                Arrays.asList(getString(R.string.take_photo), getString(R.string.choose_photo)),
                EditContactSelectionListener.create(this)).show());
        findViewById(R.id.add_phone).setOnClickListener(v -> {
            // The phone and its row are added together, keeping index i of both in step.
            contact.addPhone(new Contact.Phone());
            addPhoneView(null);
        });
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void addPhoneView(String number) {
        View row = getLayoutInflater().inflate(R.layout.layout_edit_phone_item, phoneList, false);
        ((TextView) row.findViewById(R.id.phone_number)).setText(number);
        row.findViewById(R.id.btn_remove).setOnClickListener(v -> {
            // The index is read at tap time, not at build time, because rows above this one may
            // have been removed since.
            phonePosition = phoneList.indexOfChild(row);
            new BottomMenuDialog(this, Collections.singletonList(getString(R.string.delete_number)),
                    EditContactPositionListener.create(this)).show();
        });
        phoneList.addView(row);
    }

    /**
     * The delete menu of a number row: 0 deletes it, -1 is the cancel button.
     */
    void handlePositionAction(int which) {
        if (which == 0) {
            removePhone(phonePosition);
        }
    }

    private void removePhone(int position) {
        // The same index removes from both sides; deleting row 1 of three drops phone 1, and phone
        // 2 and row 2 both move to index 1.
        Contact.Phone phone = contact.getPhones().remove(position);
        // A phone with id -1 was never stored, so nothing has to be deleted for it.
        if (phone.id != -1) {
            removedPhones.add(phone);
        }
        phoneList.removeViewAt(position);
    }

    /**
     * The photo menu: 0 takes a photo, 1 chooses one from the gallery.
     */
    void handleSelection(int which) {
        if (which == 0) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
        } else if (which == 1) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CHOOSE_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the current avatar and photo unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_TAKE_PHOTO && data.getExtras() != null) {
            // A capture intent without an output URI returns a small thumbnail bitmap in the
            // "data" extra.
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_CHOOSE_PHOTO && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
        }
        if (bitmap != null) {
            avatarView.setImageBitmap(bitmap);
            // Kept as bytes for save; a later pick replaces an earlier one.
            photo = BitmapCodec.toBytes(bitmap);
        }
    }

    private void save() {
        contact.setName(nameView.getText().toString().trim());
        // Rows left empty are dropped.
        for (int i = phoneList.getChildCount() - 1; i >= 0; i--) {
            // Walks backwards so that removing row i does not shift rows still to be read; with
            // three rows and a blank middle one, rows 2 and 0 get their numbers and row 1 is
            // removed together with its phone.
            String number = ((TextView) phoneList.getChildAt(i).findViewById(R.id.phone_number))
                    .getText().toString().trim();
            if (number.isEmpty()) {
                removePhone(i);
            } else {
                contact.getPhones().get(i).number = number;
            }
        }
        // A new contact is inserted with its photo; an existing one is updated and also receives
        // the stored phones the user deleted.
        boolean saved = isNew ? ContactModel.saveNewContact(contact, photo)
                : ContactModel.updateContact(contact, photo, removedPhones);
        if (saved) {
            setResult(RESULT_OK);
            finish();
        } else {
            // On failure the screen stays open with the edits in place, but blank rows have
            // already been removed.
            ToastHelper.getInstance().show(R.string.save_contact_failed, this);
        }
    }
}
