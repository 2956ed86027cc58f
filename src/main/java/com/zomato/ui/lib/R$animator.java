/*
 * Holds integer IDs for animator resources, read like the animation IDs but loaded through
 * animator APIs such as AnimatorInflater.loadAnimator or AnimatorInflater.loadStateListAnimator.
 * Values rise from 2130837504 with gaps, for example elevate_selection at 2130837510 and then
 * mtrl_btn_state_list_anim at 2130837517.
 */
package com.zomato.ui.lib;

public final class R$animator {
        public static final int anim_elevation = 2130837504;
        public static final int anim_elevation_scale = 2130837505;
        public static final int anim_elevation_scale_v2 = 2130837506;
        public static final int design_appbar_state_list_animator = 2130837507;
        public static final int design_fab_hide_motion_spec = 2130837508;
        public static final int design_fab_show_motion_spec = 2130837509;
        public static final int elevate_selection = 2130837510;
        public static final int mtrl_btn_state_list_anim = 2130837517;
        public static final int mtrl_btn_unelevated_state_list_anim = 2130837518;
        public static final int mtrl_chip_state_list_anim = 2130837519;
        public static final int mtrl_fab_hide_motion_spec = 2130837520;
        public static final int mtrl_fab_show_motion_spec = 2130837521;
        public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837522;
        public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837523;
        public static final int scale_animator = 2130837525;
        /**
         * The two sushi entries, 2130837527 and 2130837528, are consecutive, unlike scale_animator
         * just before them.
         */
        public static final int sushi_click_depress_animator = 2130837527;
        public static final int sushi_text_button_click_animator = 2130837528;
    }
