package app.ordering.lib.core.forms.listeners

/**
 * Receives the field values of a submitted form, keyed by field id.
 */
interface FormDataListener {
    fun onFormDataSubmitted(formData: HashMap<String, String>)
}
