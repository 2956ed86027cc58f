package com.app.models.base

/** A model that has an id of its own (e.g. a review's id as the server sends it). */
interface Identifiable {
    fun getId(): String?
}
