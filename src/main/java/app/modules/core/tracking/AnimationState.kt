package app.modules.core.tracking

/** The event tracker's set-up state ([AnalyticsTracker.state]); null until the tracker is set up. */
interface AnimationState
