/*
 * One check of whether a given string matches, with the rule left to implementers.
 */
package app.tracing.filter

interface StringMatcher {
    fun matches(other: String): Boolean
}
