package com.fenririo.periodtracker;

import android.content.Context;

/**
 * Reads the options that are stored in the period database.
 */
public class PreferenceUtils {
    private final Context context;

    public PreferenceUtils(Context c) {
        context = c;
    }

    public int getInt(String name, int def) {
        PeriodicalDatabase db = new PeriodicalDatabase(context);
        int value = db.getOption(name, def);
        db.close();
        return value;
    }
}
