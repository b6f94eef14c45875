package com.qihoo.cleandroid.cleanwx.sdk.model;

/**
 * Stand-in for the cleaning SDK's chat-clean category (the SDK isn't served); the app only passes
 * it on.
 */
public class CategoryInfo {
}
