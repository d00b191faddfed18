/*
 * Reads and deletes call log rows through the ContentResolver. queryCallLog returns entries for
 * one number or for all numbers, newest first. deleteCallLogs removes rows by id in one batch and
 * reports the outcome as a boolean.
 */
package com.valvovex.contact;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话记录辅助类
 */
public class CallLogHelper {
    /**
     * The order of these columns fixes the cursor indexes 0 to 4 read in queryCallLog, so the two
     * must change together.
     */
    private static final String[] CALL_LOG_PROJECTION = { CallLog.Calls._ID, CallLog.Calls.NUMBER,
            CallLog.Calls.CACHED_NAME, CallLog.Calls.DATE, CallLog.Calls.TYPE };

    public static List<CallLogEntry> queryCallLog(Context context, String phoneNumber) {
        List<CallLogEntry> callLogList = new ArrayList<>();

        // A null or empty number leaves both selection and arguments null, which returns every
        // entry. Otherwise the number must match exactly and is passed as a bound argument.
        String selection = TextUtils.isEmpty(phoneNumber) ? null : (CallLog.Calls.NUMBER + " = ?");
        String[] selectionArgs = TextUtils.isEmpty(phoneNumber) ? null : new String[] { phoneNumber };

        ContentResolver resolver = context.getContentResolver();

        Cursor cur = resolver.query(
                CallLog.Calls.CONTENT_URI,
                CALL_LOG_PROJECTION,
                selection,
                selectionArgs,
                CallLog.Calls.DATE + " DESC");

        // A null cursor yields an empty list rather than an error.
        if (cur != null) {
            while (cur.moveToNext()) {
                callLogList.add(new CallLogEntry(
                        cur.getLong(0), cur.getString(1),
                        cur.getString(2), cur.getLong(3),
                        cur.getInt(4)));
            }

            cur.close();
        }

        return callLogList;
    }

    public static boolean deleteCallLogs(Context context, List<Long> ids) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        // Example: ids 5 and 9 give two delete operations, one selecting _id = "5" and one
        // selecting _id = "9".
        for (Long id : ids) {
            operations.add(ContentProviderOperation.newDelete(CallLog.Calls.CONTENT_URI)
                    .withSelection("_id = ?", new String[] { Long.toString(id) })
                    .build());
        }

        boolean success;

        // Any exception from the batch is printed and turned into false; none is rethrown.
        try {
            ContentResolver resolver = context.getContentResolver();
            resolver.applyBatch(CallLog.AUTHORITY, operations);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }
}
