/*
 * Declares an empty class with no members or behaviour.
 */
package app.home.bookmark

class SnippetPlaceholder
