package com.qihoo.cleandroid.cleanwx.sdk.model;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

/**
 * Stand-in for the cleaning SDK's category of a scan (the SDK isn't served): its trash category and
 * the entry that sums it up (name, size, selection) and holds its items in the "subList".
 */
public class CategoryInfo {
    public TrashCategory trashCategory;
    public TrashInfo trashInfo;
}
