/*
 * Fills a grid with one cell per lens effect name from the lens_effect string array, pairing each
 * name with the drawable at the same index in lens_resource. Cells are reused through a ViewHolder
 * kept in the view tag, so inflation and view lookups happen only for new cells.
 */
package com.lanbetro.tv.Carcam.ui.album.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.VLT.Carcam.R;

public class FiltersAdapter extends BaseAdapter {
    private Context context;
    private String[] lens;

    /**
     * Icons in display order: position n shows the nth lens_effect name with the nth icon here, so
     * the two arrays must stay aligned by index.
     */
    private int[] lens_resource = new int[]{R.drawable.no_filter, R.drawable.grace_filter, R.drawable.movie_filter, R.drawable.paradise_filter};

    public FiltersAdapter(Context context) {
        this.context = context;
        lens = context.getResources().getStringArray(R.array.lens_effect);
    }

    @Override
    public int getCount() {
        return lens.length;
    }

    @Override
    public Object getItem(int position) {
        // No item object and an id of 0 are given for every cell, so only the position identifies
        // a cell.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_gridview_lens_gpu, null);
            holder.icon = convertView.findViewById(R.id.iv_icon);
            holder.len = convertView.findViewById(R.id.tv_filter);
            convertView.setTag(holder);
        } else {
            // A recycled cell already carries its holder, so its child views need no fresh lookup.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.len.setText(lens[position]);

        holder.icon.setImageDrawable(context.getResources().getDrawable(lens_resource[position]));

        return convertView;
    }

    public class ViewHolder {
        ImageView icon;
        TextView len;
    }
}
