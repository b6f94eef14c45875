package com.clean.sdk;

/**
 * Written by hand; the value is pinned in res/values/public.xml and must match it.
 */
public final class R$layout {
  public static final int clean_dialog_normal = 0x7f0d0000;
}
