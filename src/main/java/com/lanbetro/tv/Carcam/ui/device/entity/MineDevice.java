/*
 * Public-field record of one device row: online flag, name and cover image URL.
 */
package com.lanbetro.tv.Carcam.ui.device.entity;

public class MineDevice {
    public boolean is_online;
    public String cname;
    public String cover_url;
}
