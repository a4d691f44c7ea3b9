/*
 * Plain bean describing one device model. ModelAdapter and GuideStart show its name, and
 * objectName, _cnhelp_local and _enhelp_local are stored through matching accessors. Every field
 * starts null and nothing checks the values passed in.
 */
package com.lanbetro.tv.Carcam.common.bean;

public class DeviceInfo {
    private String objectName;
    private String _name;
    private String _cnhelp_local;
    private String _enhelp_local;

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String get_name() {
        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }

    public String get_cnhelp_local() {
        return _cnhelp_local;
    }

    public void set_cnhelp_local(String _cnhelp_local) {
        this._cnhelp_local = _cnhelp_local;
    }

    public String get_enhelp_local() {
        return _enhelp_local;
    }

    public void set_enhelp_local(String _enhelp_local) {
        this._enhelp_local = _enhelp_local;
    }
}
