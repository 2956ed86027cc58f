package app.core.main.features.tabs.overlay.list;

/**
 * The data of an overlay tab's list row (ListItemBinding). No code in the tree reads its members.
 */
public class ListData {
}
