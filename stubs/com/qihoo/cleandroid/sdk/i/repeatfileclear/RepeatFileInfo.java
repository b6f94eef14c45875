package com.qihoo.cleandroid.sdk.i.repeatfileclear;

/**
 * Stand-in for the cleaning SDK's repeat-file entry (the SDK isn't served).
 */
public class RepeatFileInfo {
    public String filename;
    public String path;
    public long modifyTime;
    public String source;
    public String title;
    public int clearType;
    public long size;
    public boolean isSelected;
}
