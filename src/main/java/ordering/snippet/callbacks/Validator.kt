/*
 * Declares Validator, whose isValid takes a nullable String, so each implementation decides how
 * null input is judged.
 */
package ordering.snippet.callbacks

interface Validator {
    fun isValid(input: String?): Boolean
}
