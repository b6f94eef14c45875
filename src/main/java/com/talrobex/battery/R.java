package com.talrobex.battery;

public final class R {

    public static final class anim {
        public static final int abc_fade_in = 2130771968;
        public static final int abc_fade_out = 2130771969;
        public static final int abc_grow_fade_in_from_bottom = 2130771970;
        public static final int abc_popup_enter = 2130771971;
        public static final int abc_popup_exit = 2130771972;
        public static final int abc_shrink_fade_out_from_bottom = 2130771973;
        public static final int abc_slide_in_bottom = 2130771974;
        public static final int abc_slide_in_top = 2130771975;
        public static final int abc_slide_out_bottom = 2130771976;
        public static final int abc_slide_out_top = 2130771977;
        public static final int abc_tooltip_enter = 2130771978;
        public static final int abc_tooltip_exit = 2130771979;
        public static final int alpha_in = 2130771980;
        public static final int alpha_out = 2130771981;
        public static final int appear_anim = 2130771982;
        public static final int battery_charge_rotate = 2130771983;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771984;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771985;
        public static final int btn_checkbox_to_checked_icon_null_animation = 2130771986;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771987;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771988;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771989;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771990;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771991;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771992;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771993;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771994;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771995;
        public static final int cool_down_rotate = 2130771996;
        public static final int design_bottom_sheet_slide_in = 2130771997;
        public static final int design_bottom_sheet_slide_out = 2130771998;
        public static final int design_snackbar_in = 2130771999;
        public static final int design_snackbar_out = 2130772000;
        public static final int dismiss_anim = 2130772001;
        public static final int left_enter_anim = 2130772002;
        public static final int left_exit_anim = 2130772003;
        public static final int lx_as_dlg_in = 2130772004;
        public static final int lx_as_dlg_out = 2130772005;
        public static final int mtrl_bottom_sheet_slide_in = 2130772006;
        public static final int mtrl_bottom_sheet_slide_out = 2130772007;
        public static final int mtrl_card_lowers_interpolator = 2130772008;
        public static final int notification_tip_enter_anim = 2130772009;
        public static final int right_enter_anim = 2130772010;
        public static final int right_exit_anim = 2130772011;
        public static final int slide_right_in = 2130772012;
        public static final int slide_up = 2130772013;
        public static final int success_bow_roate = 2130772014;
        public static final int success_mask_layout = 2130772015;
    }

    public static final class xml {
        public static final int authenticator = 2131886080;
        public static final int bd_file_paths = 2131886081;
        public static final int file_paths = 2131886082;
        public static final int gdt_file_path = 2131886083;
        public static final int ksad_file_paths = 2131886084;
        public static final int ksad_wallpaper = 2131886085;
        public static final int lx_path = 2131886086;
        public static final int standalone_badge = 2131886087;
        public static final int standalone_badge_gravity_bottom_end = 2131886088;
        public static final int standalone_badge_gravity_bottom_start = 2131886089;
        public static final int standalone_badge_gravity_top_start = 2131886090;
        public static final int sync_adapter = 2131886091;
        public static final int torch_file_paths = 2131886092;
        public static final int tt_file_paths = 2131886093;
        public static final int wallpaper = 2131886094;
    }
}
