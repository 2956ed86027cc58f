package app.user.profile.edit.cover.data.model

/** A cover photo change (event 9005): the new cover's url. */
class CoverPhotoEvent(val coverUrl: String?)
