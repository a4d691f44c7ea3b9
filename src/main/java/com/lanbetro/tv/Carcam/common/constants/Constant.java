/*
 * Process-wide mutable static state: a connection flag that starts false and a device list that
 * starts null.
 */
package com.lanbetro.tv.Carcam.common.constants;

import com.lanbetro.tv.Carcam.common.bean.DeviceInfo;

import java.util.ArrayList;

public class Constant {

    public static class CarRecordContant {
        public static boolean bConnected;
        public static ArrayList<DeviceInfo> mDeviceData;
    }
}
