package app.core.main.features.tabs.overlay;

/**
 * The view model of a tabbed page under an overlay (OverlayPagerBinding). No code in the tree reads its members.
 */
public class OverlayPagerViewModel {
}
