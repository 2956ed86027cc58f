package app.reviews.media

/** The media helper of the review pages (their photos are uploaded through the app's upload holder). */
open class ReviewMediaHelper
