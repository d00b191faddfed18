/*
 * Theme read from files in an app-private theme directory: a values.json file parsed into
 * ThemeValues, plus optional PNG images. Each override first tries the theme's value or image and
 * otherwise falls back to DefaultTheme, so a theme may supply any subset. The JSON is read once in
 * the constructor, but images are decoded from disk again on each getter call. Inherited derived
 * getters such as getStrokeColor or getLabelColor reach these overrides through dynamic dispatch.
 */
package com.valvovex.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.valvovex.common.log.GsonUtils;
import com.valvovex.common.log.SystemUtils;

import java.io.File;
import java.io.IOException;

public class ExternalTheme extends DefaultTheme {

    /**
     * This theme's folder, resolved by getThemeDir from themeInfo.themePath. Images are looked up
     * inside it by fixed file names.
     */
    private File themeDir;

    /**
     * Stays null when values.json cannot be read, so every getter checks it before reading a
     * field. A null field means the JSON did not supply that key.
     */
    private ThemeValues values = null;

    public ExternalTheme(Context context, ThemeInfo themeInfo) {
        super(context, themeInfo);

        // themeDir is assigned before the JSON is read. An IOException from the read is printed,
        // values stays null, and theme images are still used while every value getter falls back.
        try {
            themeDir = getThemeDir(context, themeInfo);
            File themeValuesJsonFile = new File(themeDir, "values.json");
            values = GsonUtils.readJsonFile(themeValuesJsonFile.getAbsolutePath(), ThemeValues.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Drawable getWallpaper() {
        // loadThemeImage returns null only when the file does not exist, and that is the cue to
        // use the default.
        Drawable drawable = loadThemeImage("wallpaper.png");
        if (drawable == null) {
            drawable = super.getWallpaper();
        }
        return drawable;
    }

    @Override
    public Drawable getPreview() {
        Drawable drawable = loadThemeImage("preview.png");
        if (drawable == null) {
            drawable = super.getPreview();
        }
        return drawable;
    }

    @Override
    public Drawable getConfirmButton() {
        Drawable confirmButton;
        // Both colors must be present. If only one is present, the whole button falls back to the
        // default drawable.
        Integer confirmBtnNormalColor = values != null ? values.confirmBtnNormalColor : null;
        Integer confirmBtnPressedColor = values != null ? values.confirmBtnPressedColor : null;

        if (confirmBtnNormalColor != null && confirmBtnPressedColor != null) {
            // One corner radius, in pixels from a dimension resource, is shared by all three state
            // drawables.
            float radius = resources.getDimensionPixelOffset(R.dimen.common_corner_radius);
            GradientDrawable pressedB = new GradientDrawable();
            pressedB.setCornerRadius(radius);
            pressedB.setColor(confirmBtnPressedColor);
            GradientDrawable normalB = new GradientDrawable();
            normalB.setCornerRadius(radius);
            normalB.setColor(confirmBtnNormalColor);
            GradientDrawable disabledB = new GradientDrawable();
            disabledB.setCornerRadius(radius);
            // The disabled color always comes from the app resource, and the JSON cannot set it.
            disabledB.setColor(resources.getColor(R.color.common_button_disabled));

            StateListDrawable drawable = new StateListDrawable();
            confirmButton = drawable;
            // StateListDrawable uses the first entry whose states match, in the order added:
            // focused, then pressed, then not enabled, then the empty set, which matches anything.
            // A focused button therefore shows the pressed color even when disabled, and moving
            // the catch-all entry earlier would hide the entries after it.
            drawable.addState(new int[]{android.R.attr.state_focused}, pressedB);
            drawable.addState(new int[]{android.R.attr.state_pressed}, pressedB);
            // The minus sign requires state_enabled to be absent, which means the button is
            // disabled.
            drawable.addState(new int[]{-android.R.attr.state_enabled}, disabledB);
            drawable.addState(new int[]{}, normalB);
        } else {
            confirmButton = super.getConfirmButton();
        }
        return confirmButton;
    }

    @Override
    public int getCellDividerColor() {
        return values != null && values.cellDividerColor != null ? values.cellDividerColor : super.getCellDividerColor();
    }

    @Override
    public float getCellDividerWidth() {
        // The JSON width is taken in dp and converted to pixels with the display metrics. The
        // shadow radii below are returned unconverted.
        return values != null && values.cellDividerWidth != null ? dpToPx(values.cellDividerWidth) : super.getCellDividerWidth();
    }

    @Override
    public int getWorkspaceIconTextColor() {
        return values != null && values.workspaceIconTextColor != null ? values.workspaceIconTextColor :
                super.getWorkspaceIconTextColor();
    }

    @Override
    public int getWorkspaceIconTextShadowColor() {
        return values != null && values.workspaceIconTextShadowColor != null ? values.workspaceIconTextShadowColor :
                super.getWorkspaceIconTextShadowColor();
    }

    @Override
    public float getWorkspaceIconTextShadowRadius() {
        return values != null && values.workspaceIconTextShadowRadius != null ? values.workspaceIconTextShadowRadius :
                super.getWorkspaceIconTextShadowRadius();
    }

    @Override
    public int getAppsIconTextShadowColor() {
        return values != null && values.appsIconTextShadowColor != null ? values.appsIconTextShadowColor :
                super.getAppsIconTextShadowColor();
    }

    @Override
    public float getAppsIconTextShadowRadius() {
        return values != null && values.appsIconTextShadowRadius != null ? values.appsIconTextShadowRadius :
                super.getAppsIconTextShadowRadius();
    }

    @Override
    public int getUnselectedCcTabBackground() {
        return values != null && values.unselectedCcTabBackground != null ? values.unselectedCcTabBackground :
                super.getUnselectedCcTabBackground();
    }

    @Override
    public int getSelectedCcTabBackground() {
        return values != null && values.selectedCcTabBackground != null ? values.selectedCcTabBackground :
                super.getSelectedCcTabBackground();
    }

    @Override
    public Drawable getPageIndicatorCurrent() {
        Drawable drawable = loadThemeImage("pageIndicatorMarkerCurrent.png");
        if (drawable == null) {
            drawable = super.getPageIndicatorCurrent();
        }
        return drawable;
    }

    @Override
    public Drawable getPageIndicatorDefault() {
        Drawable drawable = loadThemeImage("pageIndicatorMarkerDefault.png");
        if (drawable == null) {
            drawable = super.getPageIndicatorDefault();
        }
        return drawable;
    }

    @Override
    public Drawable getHotseatPhoneIcon() {
        Drawable drawable = loadThemeImage("hotseatPhoneBtn.png");
        if (drawable == null) {
            drawable = super.getHotseatPhoneIcon();
        }
        return drawable;
    }

    @Override
    public Drawable getHotseatMessageIcon() {
        Drawable drawable = loadThemeImage("hotseatMessageBtn.png");
        if (drawable == null) {
            drawable = super.getHotseatMessageIcon();
        }
        return drawable;
    }

    @Override
    public Drawable getHotseatAppsIcon() {
        Drawable drawable = loadThemeImage("hotseatAppsBtn.png");
        if (drawable == null) {
            drawable = super.getHotseatAppsIcon();
        }
        return drawable;
    }

    @Override
    public Drawable getSosViewIcon() {
        Drawable drawable = loadThemeImage("sosViewIcon.png");
        if (drawable == null) {
            drawable = super.getSosViewIcon();
        }
        return drawable;
    }

    @Override
    public Drawable getDesktopContactIcon() {
        Drawable drawable = loadThemeImage("desktopContactIcon.png");
        if (drawable == null) {
            drawable = super.getDesktopContactIcon();
        }
        return drawable;
    }

    @Override
    public int getDesktopContactBorderColor() {
        return values != null && values.desktopContactBorderColor != null ? values.desktopContactBorderColor :
                super.getDesktopContactBorderColor();
    }

    @Override
    public int getDateAndWeatherTempTextColor() {
        return values != null && values.dateAndWeatherTempTextColor != null ? values.dateAndWeatherTempTextColor :
                super.getDateAndWeatherTempTextColor();
    }

    @Override
    public int getDateAndWeatherTimeTextColor() {
        return values != null && values.dateAndWeatherTimeTextColor != null ? values.dateAndWeatherTimeTextColor :
                super.getDateAndWeatherTimeTextColor();
    }

    @Override
    public int getDateAndWeatherWeekTextColor() {
        return values != null && values.dateAndWeatherWeekTextColor != null ? values.dateAndWeatherWeekTextColor :
                super.getDateAndWeatherWeekTextColor();
    }

    @Override
    public int getDateAndWeatherDateTextColor() {
        return values != null && values.dateAndWeatherDateTextColor != null ? values.dateAndWeatherDateTextColor :
                super.getDateAndWeatherDateTextColor();
    }

    /**
     * Public and static, so other code can locate a theme's folder without building a theme. It
     * resolves themePath under the private directory that Context.getDir provides for the name
     * "theme", and creates the theme folder if it is absent.
     */
    public static File getThemeDir(Context context, ThemeInfo themeInfo) {
        File themesDir = context.getDir("theme", Context.MODE_PRIVATE);
        File themeDir = new File(themesDir, themeInfo.themePath);
        if (!themeDir.exists()) {
            themeDir.mkdirs();
        }
        return themeDir;
    }

    /**
     * Returns null when the file does not exist, and each image getter treats that as "use the
     * default". An existing file is decoded again with BitmapFactory on every call. The
     * BitmapDrawable is given this theme's resources so it scales by the screen density.
     */
    private Drawable loadThemeImage(String filename) {
        Drawable drawable = null;
        File imageFile = new File(themeDir, filename);
        if (imageFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            drawable = new BitmapDrawable(resources, bitmap);
        }
        return drawable;
    }

    /**
     * Converts through SystemUtils with this theme's display metrics. It is used only for
     * cellDividerWidth.
     */
    private float dpToPx(float dp) {
        return SystemUtils.dipToPx(dp, resources.getDisplayMetrics());
    }

}
