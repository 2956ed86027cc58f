package video.player.container.state

/**
 * Supertype of the video player listeners that hold a video's play state; it declares no member of
 * its own.
 */
interface VideoStateHolder
