package app.feed.actions

/** Runs the user's actions on a feed page's rows; the people page hands it none of its own. */
class FeedActionManager
