package com.clean.sdk;

/**
 * Written by hand: RepeatFileBinder reads these as R.color and R.string, while CommonDialog reads
 * the top-level R$id, R$layout and R$style. Each value is pinned in res/values/public.xml and must
 * match it.
 */
public final class R {
    public static final class color {
        public static final int rp_from_tab_select = 0x7f060000;

        public static final int rp_from_tab_all = 0x7f060001;

        public static final int rp_from_type_onekey = 0x7f060002;

        public static final int rp_from_type_cautiouse = 0x7f060003;
    }

    public static final class string {
        public static final int clean_sdk_warn_clear_tips = 0x7f0f0049;

        public static final int clear_sdk_repeatfile_source = 0x7f0f004a;

        public static final int clear_sdk_repeatfile_unknown = 0x7f0f004b;

        public static final int clear_sdk_repeatfile_onekey = 0x7f0f004c;

        public static final int clear_sdk_repeatfile_keep = 0x7f0f004d;
    }
}
