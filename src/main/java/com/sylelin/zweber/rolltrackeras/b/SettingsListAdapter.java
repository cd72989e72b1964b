package com.sylelin.zweber.rolltrackeras.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sylelin.zweber.rolltrackeras.R;
import com.sylelin.zweber.rolltrackeras.a.Setting;

import java.util.List;

/**
 * Rows of the chart settings list: each setting's name and description. Each row view is tagged
 * with its Integer setting id, which ChartSettingsActivity reads back on a tap.
 */
public class SettingsListAdapter extends ArrayAdapter<Setting> {

    public SettingsListAdapter(Context context, List<Setting> settings) {
        super(context, R.layout.list_row, settings);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.list_row, parent, false);
        Setting setting = getItem(position);
        ((TextView) view.findViewById(R.id.tvRowTitle)).setText(setting.name);
        ((TextView) view.findViewById(R.id.tvRowDetail)).setText(setting.description);
        view.setTag(setting.id);
        return view;
    }
}
