/*
 * Groups the header listener interfaces into one callback type.
 */
package app.ui.headers

interface HeaderInteractionListener: SectionHeaderType4Listener,
    HeaderSnippetType5Listener,
    HeaderSnippetType6View.HeaderSnippetType6Listener
