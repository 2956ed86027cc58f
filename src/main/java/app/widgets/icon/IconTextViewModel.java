package app.widgets.icon;

/**
 * The view model of an icon with a progress bar (IconProgressBinding). No code in the tree reads its members.
 */
public class IconTextViewModel {
}
