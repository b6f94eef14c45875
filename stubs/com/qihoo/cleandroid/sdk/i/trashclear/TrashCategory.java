package com.qihoo.cleandroid.sdk.i.trashclear;

/**
 * Stand-in for the cleaning SDK's trash category (the SDK isn't served).
 */
public class TrashCategory {
    public int type;
}
