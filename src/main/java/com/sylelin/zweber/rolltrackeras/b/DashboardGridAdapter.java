package com.sylelin.zweber.rolltrackeras.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sylelin.zweber.rolltrackeras.R;
import com.sylelin.zweber.rolltrackeras.RollTrackerDatabase;
import com.sylelin.zweber.rolltrackeras.a.DashboardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the dashboard grid list: each tile's name and the name of the setting on it. Each row
 * view is tagged with its Integer tile id, which DashboardGridActivity reads back on a tap.
 */
public class DashboardGridAdapter extends ArrayAdapter<DashboardItem> {
    // Index i holds the name of the setting on tile i, read once so that no row draw queries
    private final List<String> settingNames = new ArrayList<String>();

    public DashboardGridAdapter(Context context, List<DashboardItem> items) {
        super(context, R.layout.list_row, items);
        RollTrackerDatabase database = new RollTrackerDatabase(context);
        for (DashboardItem item : items) {
            settingNames.add(database.getDashboardSettingName(item.settingId));
        }
        database.close();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.list_row, parent, false);
        DashboardItem item = getItem(position);
        ((TextView) view.findViewById(R.id.tvRowTitle)).setText(item.name);
        ((TextView) view.findViewById(R.id.tvRowDetail)).setText(settingNames.get(position));
        view.setTag(item.id);
        return view;
    }
}
