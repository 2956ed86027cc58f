/*
 * Implements the empty Sink interface without adding any members.
 */
package f.a.a.a.g.common

class NoOpSink : Sink
