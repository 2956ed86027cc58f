package app.base.atoms.common.tabs;

/** A pager tab's texts: its title (which may change, e.g. when a count arrives), subtitle and icon. */
public class TabInfo {
    public String title;
    public String subtitle;
    public String icon;

    public TabInfo(String title, String subtitle, String icon) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }
}
