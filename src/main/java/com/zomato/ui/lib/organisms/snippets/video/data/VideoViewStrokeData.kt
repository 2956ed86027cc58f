package com.zomato.ui.lib.organisms.snippets.video.data

/** Video items that may draw a stroke around the player and round its corners. */
interface VideoViewStrokeData {
    val showStroke: Boolean
    val makeCornersRounded: Boolean
}
