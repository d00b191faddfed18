/*
 * Feeds a RecyclerView from a database Cursor. Subclasses implement bindViewHolder, and
 * onBindViewHolder moves the cursor to the row before calling it. The dataValid flag gates every
 * read: it is set when a cursor is present, CursorDataObserver flips it when the cursor reports a
 * change or invalidation, and swapCursor sets it when the cursor is replaced. Row ids come from
 * the _id column.
 */
package com.valvovex.view;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;

public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private Cursor cursor;
    private Context context;
    private int rowIdColumn;
    private DataSetObserver changeObserver;
    boolean dataValid;

    public CursorRecyclerAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
        this.dataValid = cursor != null;
        // getColumnIndex gives -1 when _id is missing, whereas swapCursor throws in that case.
        this.rowIdColumn = dataValid ? this.cursor.getColumnIndex("_id") : -1;
        this.changeObserver = new CursorDataObserver(this);
        if (this.cursor != null) {
            this.cursor.registerDataSetObserver(changeObserver);
        }
    }

    public Cursor getCursor() {
        return cursor;
    }


    @Override
    public int getItemCount() {
        // Invalid or absent data reports zero rows.
        if (dataValid && cursor != null) {
            return cursor.getCount();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // 0 is returned when the row cannot be reached.
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            return cursor.getLong(rowIdColumn);
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        // Both failures throw rather than bind a row the cursor cannot supply.
        if (!dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!cursor.moveToPosition(i)) {
            throw new IllegalStateException("couldn't move cursor to position " + i);
        }
        bindViewHolder(vh, cursor);
    }

    public abstract void bindViewHolder(VH vh, Cursor cursor);

    public Cursor swapCursor(Cursor newCursor) {

        // Passing the current cursor changes nothing and returns null rather than that cursor.
        if (newCursor == cursor) {
            return null;
        }

        // The old cursor is returned without being closed here, so the caller decides what to do
        // with it.
        Cursor oldCursor = cursor;
        if (oldCursor != null && changeObserver != null) {
            oldCursor.unregisterDataSetObserver(changeObserver);
        }

        cursor = newCursor;
        if (cursor != null) {
            if (changeObserver != null) {
                cursor.registerDataSetObserver(changeObserver);
            }
            // Throws IllegalArgumentException when the new cursor has no _id column.
            rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
            dataValid = true;
            // notify the observers about the new cursor
            notifyDataSetChanged();
        } else {
            rowIdColumn = -1;
            dataValid = false;
            // notify the observers about the lack of a data set
            notifyDataSetChanged();
        }
        return oldCursor;
    }
}
