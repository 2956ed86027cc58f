package com.zomato.library.mediakit.photos.photos.model

/** The page that opened the media picker (passed to it as the "source" extra). */
enum class SelectMediaSource {
    WRITE_REVIEW,
    WRITE_REVIEW_PHOTO_ROW,
    PHOTO_UPLOAD,
    EDIT_PROFILE,
    CHAT
}
