package app.restaurant.upload

/**
 * The state of a photo upload from the restaurant page (its type, e.g. in progress, failed or done).
 */
class UploadState(@JvmField val type: String?)
