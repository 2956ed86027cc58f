package app.edition.form.repo.base

import app.edition.form.repo.contract.EditionFormRepository

/** Holds a form's data source for the screen that shows the form. */
class FormRepositoryWrapper<GET_REQUEST, GET_RESPONSE, POST_REQUEST, POST_RESPONSE>(
    val repository: EditionFormRepository<GET_REQUEST, GET_RESPONSE, POST_REQUEST, POST_RESPONSE>
)
