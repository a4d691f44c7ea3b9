/*
 * Shows a connection guide with a spinner of device models from the planets_arry string array and
 * a help image chosen by the device language. onCreate fills dlist through init, binds it to the
 * spinner, selects the index passed in the "currentIndex" extra, and loads the help image of the
 * first entry, the only one init gives help paths. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy, so those two calls must stay paired.
 */
package com.lanbetro.tv.Carcam.ui.guide;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.VLT.Carcam.R;
import com.lanbetro.tv.Carcam.common.BusEvent;
import com.lanbetro.tv.Carcam.common.bean.DeviceInfo;
import com.lanbetro.tv.Carcam.common.constants.Constant;
import com.lanbetro.tv.Carcam.common.utils.ImageOptionUtils;
import com.lanbetro.tv.Carcam.common.utils.NetUtil;
import com.lanbetro.tv.Carcam.ui.view.CustomerSpinner;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class Connect_Guid_Activity extends Activity {

    private final String TAG = "Connect_Guid_Activity";
    /**
     * Static and shared by every instance; init clears it before refilling, while dlist belongs to
     * each instance and only grows.
     */
    public static ArrayList<String> list = new ArrayList<String>();
    public ArrayList<DeviceInfo> dlist = new ArrayList<DeviceInfo>();
    private ModelAdapter modelAdapter;

    private CustomerSpinner spinner1;
    private int index = 0;
    private ImageView img_readme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_connect_guid);
        ImageView mback = findViewById(R.id.back);
        mback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        spinner1 = findViewById(R.id.spinner1);
        img_readme = findViewById(R.id.img_readme);

        init();
        modelAdapter = new ModelAdapter(this, dlist);
        spinner1.setAdapter(modelAdapter);
        // With no "currentIndex" extra the default of 0 selects the first model.
        index = getIntent().getIntExtra("currentIndex", 0);
        spinner1.setSelection(index);

        EventBus.getDefault().register(this);

        // Requires planets_arry to be non-empty, or get(0) throws; the image always comes from
        // entry 0, whatever the spinner shows.
        String localFile = dlist.get(0).get_cnhelp_local();
        Configuration conf = getResources().getConfiguration();
        // Only the language is compared, so English in any region picks the English help, and
        // every other language keeps the Chinese path.
        if (Locale.ENGLISH.getLanguage().equals(conf.locale.getLanguage())) {

            localFile = dlist.get(0).get_enhelp_local();

        }
        ImageLoader.getInstance().displayImage(localFile, img_readme, ImageOptionUtils.getf1OptionNoLoadandOril(R.color.transparent));

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * With no network, nothing is posted and no device list is requested.
     */
    void ChangeGuideMap() {
        if (NetUtil.hasNet(this)) {
            EventBus.getDefault().post(new BusEvent("GetDeviceList"));
        }
    }

    private void LoadImage(String localFile, int failBmp) {
        if (NetUtil.hasNet(this) && !Constant.CarRecordContant.bConnected) {
            if (Constant.CarRecordContant.mDeviceData != null && Constant.CarRecordContant.mDeviceData.size() > 0) {
                ImageLoader.getInstance().displayImage("file://" + localFile, img_readme, ImageOptionUtils.getf1OptionNoLoadandOril(failBmp));
            } else {
                ImageLoader.getInstance().displayImage(localFile, img_readme, ImageOptionUtils.getf1OptionNoLoadandOril(failBmp));
            }
        } else {
            ImageLoader.getInstance().displayImage(localFile, img_readme, ImageOptionUtils.getf1OptionNoLoadandOril(failBmp));
        }

    }

    public void onEventMainThread(BusEvent event) {
        String text = event.getText();
        if (text.equalsIgnoreCase("DownDevicePicFinish")) {
        }
    }

    public void init() {
        String[] device = getResources().getStringArray(R.array.planets_arry);
        list.clear();
        Collections.addAll(list, device);
        int i = 0;
        for (String name : list) {

            DeviceInfo d = new DeviceInfo();
            d.setObjectName(name);
            // The shown name is the device_mc string followed by the raw name, while the object
            // name keeps the raw name.
            d.set_name(getResources().getString(R.string.device_mc) + name);
            // Only the first entry (i is 0) gets the Chinese and English help image paths.
            if (i == 0) {
                d.set_cnhelp_local("drawable://" + R.drawable.help_cn);
                d.set_enhelp_local("drawable://" + R.drawable.help_en);
            }

            dlist.add(d);
            i++;
        }


    }

}
