/*
 * Feeds a list of DeviceInfo models to a spinner, one text row per entry showing get_name(). The
 * list is kept by reference, not copied, so later edits show after notifyDataSetChanged. A null
 * list makes getCount throw.
 */
package com.lanbetro.tv.Carcam.ui.guide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbetro.tv.Carcam.common.bean.DeviceInfo;

import java.util.ArrayList;

public class ModelAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<DeviceInfo> devices;

    public ModelAdapter(Context context, ArrayList<DeviceInfo> devices) {
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an entry's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. Only a new one is inflated from the platform
        // simple_spinner_item layout, whose root is a TextView, and the cast below depends on
        // that.
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_spinner_item, null);
        }
        ((TextView) convertView).setText(devices.get(position).get_name());
        return convertView;
    }
}
