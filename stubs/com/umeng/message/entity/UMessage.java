/*
 * Stand-in for Umeng push's message: what a notification click carries.
 */
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    /** What a click does: "go_app", "go_url", "go_activity" or "go_custom". */
    public String afterOpen;
    public String msgId;
    public String title;
    public String text;
    public String url;
    public String activity;
    public Map<String, String> extra;
}
