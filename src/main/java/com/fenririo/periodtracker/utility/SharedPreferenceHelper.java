package com.fenririo.periodtracker.utility;

import com.fenririo.periodtracker.constants;

/**
 * Flags kept in the app's preferences, which constants.preferences holds by the time this is
 * called.
 */
public class SharedPreferenceHelper {
    private static final SharedPreferenceHelper instance = new SharedPreferenceHelper();

    public static SharedPreferenceHelper getInstance() {
        return instance;
    }

    public boolean getBooleanValue(String key, boolean def) {
        return constants.preferences.getBoolean(key, def);
    }

    public void setBooleanValue(String key, boolean v) {
        constants.preferences.edit().putBoolean(key, v).apply();
    }
}
