/*
 * Flattens its sections into one position space: each section takes one header row followed by its
 * adapter's rows. Every lookup walks the sections and subtracts each one's size until the position
 * falls inside a section. View types follow the same layout: 0 is the header, and each section's
 * own types are shifted past those of the sections before it. Each added adapter gets an observer
 * that relays its changes to this adapter.
 */
package com.valvovex.largelauncher.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvovex.largelauncher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows several adapters one after another, each under a header row with its title. A change in
 * a section's adapter refreshes the whole list.
 */
public class SeparatedListAdapter extends BaseAdapter {

	private static final int TYPE_HEADER = 0;

	private final Context mContext;
	private final List<String> titles = new ArrayList<String>();
	private final List<Adapter> sections = new ArrayList<Adapter>();

	public SeparatedListAdapter(Context context) {
		mContext = context;
	}

	public void addSection(String title, Adapter adapter) {
		titles.add(title);
		sections.add(adapter);
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}
		});
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		int count = 0;
		for (Adapter adapter : sections) {
			// The +1 counts the header; sections of 2 and 3 rows give 7.
			count += adapter.getCount() + 1;
		}
		return count;
	}

	/** The section title (a String) for a header row, else the section adapter's item. */
	@Override
	public Object getItem(int position) {
		for (int i = 0; i < sections.size(); i++) {
			Adapter adapter = sections.get(i);
			if (position == 0) {
				return titles.get(i);
			}
			// With sections of 2 and 3 rows, position 4 is not in section 0 (rows 0 to 2), so it
			// becomes 1, which is item 0 of section 1.
			if (position <= adapter.getCount()) {
				return adapter.getItem(position - 1);
			}
			position -= adapter.getCount() + 1;
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// One type for headers plus every section's own types, so ListView can recycle each kind
		// of row separately.
		int count = 1;
		for (Adapter adapter : sections) {
			count += adapter.getViewTypeCount();
		}
		return count;
	}

	@Override
	public int getItemViewType(int position) {
		int type = TYPE_HEADER + 1;
		for (Adapter adapter : sections) {
			if (position == 0) {
				return TYPE_HEADER;
			}
			if (position <= adapter.getCount()) {
				// The offset moves past the header and the earlier sections' types; if section 0
				// has one type, type 0 of section 1 becomes 2.
				return type + adapter.getItemViewType(position - 1);
			}
			position -= adapter.getCount() + 1;
			type += adapter.getViewTypeCount();
		}
		return TYPE_HEADER;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Header rows cannot be clicked or selected.
		return getItemViewType(position) != TYPE_HEADER;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		for (int i = 0; i < sections.size(); i++) {
			Adapter adapter = sections.get(i);
			if (position == 0) {
				// A recycled view reaches this branch only for a header position, and the view
				// type keeps headers apart from item rows, so the cast holds.
				TextView header = (TextView) (convertView != null ? convertView
						: LayoutInflater.from(mContext).inflate(R.layout.list_header, parent, false));
				header.setText(titles.get(i));
				return header;
			}
			if (position <= adapter.getCount()) {
				return adapter.getView(position - 1, convertView, parent);
			}
			position -= adapter.getCount() + 1;
		}
		return null;
	}
}
