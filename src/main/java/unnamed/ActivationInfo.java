package unnamed;

import android.text.TextUtils;

/**
 * The device's activation record from the mid-end: channel attribution and activation time.
 */
public class ActivationInfo {
    public String jihuoTime;
    public int matchType;
    public String channel;
    public String promotionId;
    public String advertiserId;
    public int time1;
    public int time2;
    public int time3;
    public String projectId;
    /** The activation time in seconds, as a number; 0 until the mid-end has answered. */
    public int activationTime;

    /** The record is valid once the mid-end has given an activation time. */
    public boolean isValid() {
        // Validity rests on jihuoTime alone. activationTime and the channel fields are not
        // checked.
        return !TextUtils.isEmpty(jihuoTime);
    }
}
