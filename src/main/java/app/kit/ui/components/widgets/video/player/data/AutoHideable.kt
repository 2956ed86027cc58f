package app.kit.ui.components.widgets.video.player.data

/** Video items whose player controls hide by themselves while the video plays. */
interface AutoHideable {
    var autoHideControls: Boolean
}
