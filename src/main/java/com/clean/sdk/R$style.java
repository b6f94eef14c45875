package com.clean.sdk;

/**
 * Written by hand; the value is pinned in res/values/public.xml and must match it.
 */
public final class R$style {
  public static final int dialog_clean_common = 0x7f100000;
}
