package app.lib.ui.common.tabs;

import app.base.atoms.common.tabs.TabInfo;

/** One tab of a tabbed page: title, subtitle and icon. */
public class TabItem extends TabInfo {
    public TabItem(String title, String subtitle, String icon) {
        super(title, subtitle, icon);
    }
}
