/*
 * Holds integer IDs of boolean resources. An ID is not the boolean itself: callers pass it to
 * Resources.getBoolean to read the true or false value.
 */
package com.zomato.ui.lib;

public final class R$bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
        public static final int abc_config_actionMenuItemAllCaps = 2131034113;
        public static final int enable_system_alarm_service_default = 2131034115;
        public static final int enable_system_job_service_default = 2131034116;
        public static final int mtrl_btn_textappearance_all_caps = 2131034118;
        public static final int workmanager_test_configuration = 2131034121;
    }
