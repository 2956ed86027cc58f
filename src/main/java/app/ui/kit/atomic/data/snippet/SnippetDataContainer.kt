package app.ui.kit.atomic.data.snippet

/** Marks a snippet's data object (what a share or a snippet view carries as one payload). */
interface SnippetDataContainer
