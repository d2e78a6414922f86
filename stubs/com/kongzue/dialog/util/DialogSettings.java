// Stand-in for the DialogV3 library (not served by any registry): its global dialog settings.
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE { STYLE_MATERIAL, STYLE_IOS }

    public enum THEME { LIGHT, DARK }

    public static STYLE style = STYLE.STYLE_MATERIAL;
    public static THEME theme = THEME.LIGHT;
    public static THEME tipTheme = THEME.DARK;

    /** Puts the settings back to their defaults. */
    public static void init() {
        style = STYLE.STYLE_MATERIAL;
        theme = THEME.LIGHT;
        tipTheme = THEME.DARK;
    }
}
