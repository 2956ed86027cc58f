package com.zomato.library.edition.form.basic.models

/** States of an application step the server finishes later. */
object EditionFormBasicPollerModel {
    enum class FormStatus(private val text: String) {
        SUCCESS("success"),
        PENDING("pending"),
        FAILED("failed");

        fun value(): String = text
    }
}
