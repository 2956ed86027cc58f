/*
 * Holds integer IDs for animation resources, one public static final int each, which Android code
 * passes to calls such as AnimationUtils.loadAnimation or overridePendingTransition instead of
 * naming a file. The class has no methods or state beyond these constants. Each field is a
 * compile-time constant, so its value is inlined into every class that reads it, and a changed
 * number here takes effect there only after those classes are recompiled.
 */
package com.zomato.ui.lib;

/**
 * IDs rise in declaration order but skip values: abc_tooltip_exit is 2130771979 and
 * anim_high_raise is 2130771982. No ID may therefore be computed by adding an offset to another.
 */
public final class R$anim {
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
        public static final int anim_high_raise = 2130771982;
        /**
         * These six checkbox entries run from 2130771983 to 2130771988 with no shared constant for
         * the group, so code that needs all of them must name each one.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771983;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771984;
        public static final int btn_checkbox_to_checked_icon_null_animation = 2130771985;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771986;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771987;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771988;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771989;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771990;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771991;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771992;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771993;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771994;
        public static final int design_bottom_sheet_slide_in = 2130771996;
        public static final int design_bottom_sheet_slide_out = 2130771997;
        public static final int design_snackbar_in = 2130771998;
        public static final int design_snackbar_out = 2130771999;
        /**
         * Read the same way as the entries above, as an int ID. Its value of 2130772025 comes 26
         * past design_snackbar_out at 2130771999, another place where neighbouring IDs are not
         * consecutive.
         */
        public static final int overshoot_interpolator_with_custom_tension = 2130772025;
        public static final int slide_in_bottom = 2130772034;
        public static final int slide_in_left = 2130772037;
        public static final int slide_in_right = 2130772038;
        public static final int slide_in_right_act_anim = 2130772039;
        public static final int slide_in_top = 2130772040;
        public static final int slide_in_top_and_fade_in = 2130772041;
        public static final int slide_in_up = 2130772042;
        public static final int slide_out_bottom = 2130772043;
        public static final int slide_out_dialog = 2130772046;
        public static final int slide_out_down = 2130772047;
        public static final int slide_out_left = 2130772048;
        public static final int slide_out_right = 2130772049;
        public static final int slide_out_right_act_anim = 2130772050;
        public static final int slide_out_top = 2130772051;
        public static final int slide_out_top_and_fade_out = 2130772052;
        public static final int slide_up_dialog = 2130772053;
    }
