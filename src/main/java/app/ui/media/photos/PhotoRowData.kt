package app.ui.media.photos

import com.zomato.library.mediakit.photos.photos.model.Photo

/** What a photo row shows: its photos, in order. */
class PhotoRowData(val photos: List<Photo>?)
