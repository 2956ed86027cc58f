package app.ui.snippets

/**
 * Marks list items whose visible share on screen is reported while the list scrolls (the crystal
 * bottom sheet passes it to CrystalPageView.updateProgress as a percentage of the item's height).
 */
interface VisibilityTrackable
