package app.feed.payload

/** A change to the follow button of the person [id]'s cards: they redraw the button and subtitle. */
data class FollowTogglePayload(val id: String?)
