package app.ui.provider

import app.ui.kit.atom.utils.rv.tracking.ImpressionTrackable

/**
 * A snippet's data row that reports its own impression once shown (see [ImpressionTrackable]).
 */
interface BaseSnippetData : ImpressionTrackable
