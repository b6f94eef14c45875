package com.qihoo.cleandroid.sdk.i.trashclear;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the cleaning SDK's trash entry (the SDK isn't served). The bundle carries extras
 * such as "cautiousClearCount" and the "subList" of sub-entries.
 */
public class TrashInfo implements Parcelable {
    public int type;
    public int clearType;
    public boolean isSelected;
    public String clearAdvice;
    public String desc;
    public String path;
    public long size;
    public Bundle bundle = new Bundle();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(clearType);
        dest.writeInt(isSelected ? 1 : 0);
        dest.writeString(clearAdvice);
        dest.writeBundle(bundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
