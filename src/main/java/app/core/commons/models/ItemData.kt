package app.core.commons.models

/**
 * One item the host app lists for analytics (AnalyticsBridge.getItemList).
 */
open class ItemData
