/*
 * Lets the user choose one of ten fixed themes from a vertical list. onCreate inflates the layout,
 * binds the RecyclerView and fills themes. It then adds spacing between rows and attaches a
 * PickThemeAdapter built with this activity. A click or long click on a row looks up the ThemeItem
 * at that position in themes. It then opens ThemePreviewActivity with the item's title, preview
 * drawable, theme resource name and key, and shows the title as a message.
 */
package com.valvovex.settings;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvovex.R;
import com.valvovex.base.BaseActivity;
import com.valvovex.view.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PickThemeActivity extends BaseActivity implements ItemClickListener {

  @Bind(R.id.recyclerView) RecyclerView mRecyclerView;

  List<ThemeItem> themes = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pick_theme);
    ButterKnife.bind(PickThemeActivity.this);

    // Each entry holds a preview drawable, a localized title, a theme resource name and a key.
    // List order defines the positions that onItemClick indexes into.
    themes.add(new ThemeItem(R.drawable.theme_sprint_festival, getString(
        R.string.theme_sprint_festival), "SpringFestivalTheme", "sprint_festival_theme"));

    themes.add(new ThemeItem(R.drawable.theme_dark_gray, getString(R.string.theme_dark_gray),
        "LauncherTheme", "dark_gray_theme"));

    themes.add(new ThemeItem(R.drawable.theme_dark_blue, getString(R.string.theme_dark_blue),
        "DarkBlueTheme", "dark_blue_theme"));

    themes.add(new ThemeItem(R.drawable.theme_dark_red, getString(R.string.theme_dark_red),
        "DarkRedLauncherTheme", "dark_red_theme"));

    themes.add(new ThemeItem(R.drawable.theme_dark_yellow, getString(R.string.theme_dark_yellow),
        "DarkYellowLauncherTheme", "dark_yellow_theme"));

    themes.add(
        new ThemeItem(R.drawable.theme_light_blue, getString(R.string.theme_light_blue),
            "LightBlueLauncherTheme", "light_blue_theme"));

    themes.add(new ThemeItem(R.drawable.theme_light_pink, getString(R.string.theme_light_pink),
        "LightPinkLauncherTheme", "light_pink_theme"));

    themes.add(new ThemeItem(R.drawable.theme_rose_red, getString(R.string.theme_rose_red),
        "RoseRedLauncherTheme", "rose_red_theme"));

    themes.add(new ThemeItem(R.drawable.theme_xmas, getString(R.string.theme_xmas),
        "XmasLauncherTheme", "xmas_theme"));

    themes.add(new ThemeItem(R.drawable.theme_wb, getString(R.string.theme_wb), "WhiteAndBlackTheme",
        "wb_theme"));

    // Space below every item except the last one
    mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
          RecyclerView.State state) {
        // With 10 items, positions 0 to 8 get the item_divider offset below them and position 9
        // gets none.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
          outRect.bottom =
              PickThemeActivity.this.getResources().getDimensionPixelOffset(R.dimen.item_divider);
        }
      }
    });
    // Declares that content changes do not alter the RecyclerView's own size, so it can skip
    // remeasuring itself.
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(PickThemeActivity.this));
    mRecyclerView.setAdapter(new PickThemeAdapter(PickThemeActivity.this));
  }

  /**
   * position must lie in 0..themes.size()-1, or List.get throws.
   */
  @Override public void onItemClick(View v, int position) {
    ThemeItem item = themes.get(position);
    ThemePreviewActivity.start(PickThemeActivity.this, item.title, item.previewResId,
        item.themeResName, item.themeKey);
    showMessage(item.title);
  }

  /**
   * A long press acts as a click; returning true marks the event as consumed.
   */
  @Override public boolean onItemLongClick(View v, int position) {
    onItemClick(v, position);
    return true;
  }
}
