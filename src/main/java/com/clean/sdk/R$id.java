package com.clean.sdk;

/**
 * Written by hand; each value is pinned in res/values/public.xml and must match it.
 */
public final class R$id {
  public static final int dialog_factory_msg = 0x7f0a0000;

  public static final int btn_left = 0x7f0a0001;

  public static final int btn_right = 0x7f0a0002;
}
