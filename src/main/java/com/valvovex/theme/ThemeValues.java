/*
 * Plain holder for an external theme's values.json. Every field uses a boxed type, so a key
 * missing from the JSON stays null, and ExternalTheme reads null as "use the default".
 */
package com.valvovex.theme;

import android.support.annotation.Keep;

@Keep
public class ThemeValues {

    public Integer colorPrimary;

	public Integer colorPrimaryDark;

	public Integer colorAccent;
	
	public Integer textColor;

    public Integer confirmBtnPressedColor;

    public Integer confirmBtnNormalColor;

    public Integer cellDividerColor;

    /**
     * Given in dp. ExternalTheme converts it to pixels, unlike the shadow radius fields.
     */
    public Float cellDividerWidth;

    public Integer workspaceIconTextColor;

    public Integer workspaceIconTextShadowColor;

    public Float workspaceIconTextShadowRadius;

    public Integer workspaceIconLandTextShadowColor;

    public Float workspaceIconLandTextShadowRadius;

    public Integer appsIconTextShadowColor;

    public Float appsIconTextShadowRadius;

    public Integer selectedCcTabBackground;

    public Integer unselectedCcTabBackground;

    public Integer desktopContactBorderColor;

    public Integer dateAndWeatherTempTextColor;

    public Integer dateAndWeatherTimeTextColor;

    public Integer dateAndWeatherWeekTextColor;

    public Integer dateAndWeatherDateTextColor;
}
