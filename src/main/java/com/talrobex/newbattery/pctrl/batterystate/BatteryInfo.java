package com.talrobex.newbattery.pctrl.batterystate;

/**
 * One reading of the battery, in this app's own codes (see SystemStateUtils.readBatteryInfo).
 */
public class BatteryInfo {
    /**
     * The fields are set one by one, so any field the reader skips keeps its default: plugType -1,
     * numbers 0.
     */
    public boolean isPlugged;
    /** 0 AC, 1 USB, 2 wireless, 125 other; -1 while unplugged. */
    public int plugType = -1;
    public String technology;
    public int level;
    public int scale;
    /** Degrees Celsius. */
    public float temperature;
    public int health;
    public int status;
    /** Millivolts. */
    public int voltage;
}
