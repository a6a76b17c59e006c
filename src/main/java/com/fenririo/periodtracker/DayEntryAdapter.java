/*
 * Fills each row of a day-entry history list with the entry's date and, by entry type, a
 * period-start or cycle-day label, the intensity, the notes and a bulleted symptom list, reusing a
 * recycled row when one is passed in. Symptom labels are found by building string-resource names
 * at runtime, so a new consecutively numbered label resource is picked up without changing this
 * code.
 */
package com.fenririo.periodtracker;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.List;

/**
 *  Array adapter for day entry history list.
 */
class DayEntryAdapter extends ArrayAdapter<PeriodicalDatabase.DayEntry> {
    private final Context context;
    private final Resources resources;
    private final String packageName;
    private final List<PeriodicalDatabase.DayEntry> entryList;

    public DayEntryAdapter(Context context,
                           List<PeriodicalDatabase.DayEntry> entryList,
                           String packageName,
                           Resources resources) {
        // Resource id 0 is passed because getView inflates its own row layout instead of using
        // ArrayAdapter's default row creation.
        super(context, 0, entryList);
        this.context = context;
        this.packageName = packageName;
        this.resources = resources;
        this.entryList = entryList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // attachToRoot is false because the list attaches the returned row itself.
            view = LayoutInflater.from(context)
                    .inflate(R.layout.listdetailsitem, parent,false);
        }

        PeriodicalDatabase.DayEntry entry = entryList.get(position);

        String symptomList = "";
        int i = 1;
        // Probes label_details_ev1, ev2 and so on until getIdentifier returns 0, so symptom
        // numbers must run without gaps from 1. Example: with ev1 to ev3 defined and symptoms {2,
        // 5}, only ev2 is listed, since 5 is never reached.
        while (true) {
            String sym = String.format("label_details_ev%d", i);
            int resId = resources.getIdentifier(sym, "string", packageName);
            if (resId == 0) break;
            if (entry.symptoms.contains(i)) {
                // The newline goes only between items, so the text has no leading blank line.
                if (!symptomList.isEmpty())
                    symptomList += "\n";
                symptomList += "\u2022 " + resources.getString(resId);
            }
            i++;
        }

        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);

        TextView tv = view.findViewById(R.id.item_date);
        // Type 1 adds the period-start label and type 2 fills the cycle day into the
        // label_period_day format; any other type shows the date alone.
        switch (entry.type) {
            case 1:
                tv.setText(dateFormat.format(entry.date.getTime()) + " \u2014 " + resources.getString(R.string.event_periodstart));
                break;
            case 2:
                tv.setText(dateFormat.format(entry.date.getTime()) + " \u2014 " +
                        String.format(resources.getString(R.string.label_period_day), entry.dayofcycle));
                break;
            default:
                tv.setText(dateFormat.format(entry.date.getTime()));
                break;
        }

        tv = view.findViewById(R.id.item_intensity);
        // Intensity is shown only for types 1 and 2; values 1 to 4 pick a label and anything else
        // shows "?".
        if (entry.type == 1 || entry.type == 2) {
            switch (entry.intensity) {
                case 1:
                    tv.setText(resources.getString(R.string.label_details_intensity1));
                    break;
                case 2:
                    tv.setText(resources.getString(R.string.label_details_intensity2));
                    break;
                case 3:
                    tv.setText(resources.getString(R.string.label_details_intensity3));
                    break;
                case 4:
                    tv.setText(resources.getString(R.string.label_details_intensity4));
                    break;
                default:
                    tv.setText("?");
                    break;
            }
        } else {
            tv.setText("\u2014");
        }

        tv = view.findViewById(R.id.item_notes);
        // notes must not be null; empty notes show a dash.
        if (entry.notes.isEmpty())
            tv.setText("\u2014");
        else
            tv.setText(entry.notes);

        tv = view.findViewById(R.id.item_symptom);
        if (symptomList.isEmpty())
            tv.setText("\u2014");
        else
            tv.setText(symptomList);

        return view;
    }
}
