/*
 * Shows MineDevice entries as rows with a name, an online or offline label and a cover image
 * loaded from a URL. Rows reuse views through a ViewHolder kept in the view tag. setDbGpsList only
 * swaps the backing list and nothing here calls notifyDataSetChanged, so the change appears once
 * the adapter is notified or redrawn.
 */
package com.lanbetro.tv.Carcam.ui.device.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.VLT.Carcam.R;
import com.lanbetro.tv.Carcam.common.utils.ImageOptionUtils;
import com.lanbetro.tv.Carcam.ui.device.entity.MineDevice;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class DeviceAdapter extends BaseAdapter {
    private final String TAG = "DeviceAdapter";

    private Context context;
    private List<MineDevice> devices;


    public DeviceAdapter(Context context, List<MineDevice> devices) {
        this.devices = devices;
        this.context = context;
    }

    /**
     * Replaces the list reference; null is accepted and makes getCount return 0.
     */
    public void setDbGpsList(List<MineDevice> devices) {
        this.devices = devices;
    }

    @Override
    public int getCount() {
        return devices == null ? 0 : devices.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * TargetApi only silences lint checks for API M; it adds no runtime version check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.online_device_item, null);
            holder.name = convertView.findViewById(R.id.name);
            holder.onlineStatus = convertView.findViewById(R.id.cameraStatus);
            holder.previewImg = convertView.findViewById(R.id.previewImg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MineDevice bean = devices.get(position);
        // Both branches set the text and the color because a recycled row may come from a device
        // in the other state; online shows "在线" on light orange, offline shows "离线" on light gray.
        if (bean.is_online) {
            holder.onlineStatus.setText("在线");
            holder.onlineStatus.setBackgroundColor(context.getResources().getColor(R.color.lightOrange));
        } else {
            holder.onlineStatus.setText("离线");
            holder.onlineStatus.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
        }
        holder.name.setText(bean.cname);

        // Universal Image Loader fetches the cover asynchronously, using an options set built from
        // the video_default drawable.
        ImageLoader.getInstance().displayImage(bean.cover_url, holder.previewImg, ImageOptionUtils.getNoCacheOption(R.drawable.video_default));
        return convertView;
    }

    public class ViewHolder {
        TextView name;
        TextView onlineStatus;
        ImageView previewImg;
    }

}
