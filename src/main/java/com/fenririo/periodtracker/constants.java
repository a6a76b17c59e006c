package com.fenririo.periodtracker;

import android.content.SharedPreferences;

/**
 * The preferences file name, and the preferences and editor that the screens share.
 */
public class constants {
    public static final String MY_PREFERENCE = "periodtracker";
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
}
