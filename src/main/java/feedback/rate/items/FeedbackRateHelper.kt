/*
 * Declares a class with no members in the feedback.rate.items package.
 */
package feedback.rate.items

class FeedbackRateHelper
