/*
 * Declares an empty interface, so implementers need to provide nothing.
 */
package f.a.a.a.g.common

interface Sink
