/*
 * Marker interface with no members, implemented by every review section payload.
 */
package review.network.data

interface ReviewSectionData
