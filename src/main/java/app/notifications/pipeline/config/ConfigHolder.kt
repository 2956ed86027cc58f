package app.notifications.pipeline.config

/**
 * Marks a holder of the app's push-channel settings for the notifications pipeline; the app's
 * holders declare their settings as extensions on their own companions.
 */
interface ConfigHolder
