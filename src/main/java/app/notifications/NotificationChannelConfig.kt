package app.notifications

import app.notifications.pipeline.handlers.ChannelHandler

/**
 * The app's push handlers, in the order the notifications library offers a received push to them
 * (it stops at the first one that claims it).
 */
interface NotificationChannelConfig : Iterable<ChannelHandler>
