package app.commons.analytics.base.helpers.contracts

/** A page's tracking helper: runs the page's tracking blocks. */
interface BaseTrackingHelper
