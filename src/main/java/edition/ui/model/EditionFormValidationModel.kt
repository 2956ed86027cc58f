/*
 * Validation outcome: collected values, a list position and an error message, each nullable.
 */
package edition.ui.model

data class EditionFormValidationModel(
        val hashMapValues: HashMap<String, Any>?,
        val position: Int?,
        val errorMessage: String?
)
