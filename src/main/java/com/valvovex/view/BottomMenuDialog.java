/*
 * Cancelable dialog that lists string options and reports the user's choice to an
 * ItemPositionListener by index. onCreate sets the layout, binds the views, requests bottom
 * placement at full width, and attaches the list adapter and item click handling. A tapped row
 * reports its position and the cancel button reports -1, and in both cases the dialog then
 * dismisses itself.
 */
package com.valvovex.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvovex.largelauncher.R;

import java.util.List;

public class BottomMenuDialog extends Dialog implements AdapterView.OnItemClickListener {

    Context context;
    List<String> options;

    private ItemPositionListener listener;

    @Bind(R.id.title)
    TextView mTitleView;
    @Bind(R.id.option_list)
    ListView mOptionListView;

    /**
     * The listener must be non-null, because both the row path and the cancel path call it
     * unconditionally.
     */
    public BottomMenuDialog(Context context, List<String> options, ItemPositionListener listener) {
        super(context, R.style.Theme_AppCompat_Light_Dialog_MinWidth);
        this.context = context;
        this.options = options;
        this.listener = listener;
        // Cancelling with the back key or an outside touch goes through Dialog's own cancel, not
        // onCancel(View), so the listener is not called in those cases.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_menu_list);
        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        mOptionListView.setAdapter(new BottomMenuAdapter(this));
        mOptionListView.setOnItemClickListener(this);


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, tapping the third row reports 2, its zero-based position.
        listener.onItemAction(position);
        this.dismiss();
    }

    @OnClick(R.id.cancel)
    public void onCancel(View v) {
        listener.onItemAction(-1);
        this.dismiss();
    }

    public void setTitleText(String title) {
        // The title view is made visible if it is not already, before its text is set.
        if (mTitleView.getVisibility() != View.VISIBLE) {
            mTitleView.setVisibility(View.VISIBLE);
        }
        mTitleView.setText(title);
    }

    @Override
    public void setTitle(@StringRes int title) {
        // Overrides Dialog's title handling so the resource is resolved and shown in the custom
        // title view instead.
        this.setTitleText(context.getString(title));
    }

}
