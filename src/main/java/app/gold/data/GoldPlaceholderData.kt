/*
 * Declares an empty class that carries no fields or behaviour.
 */
package app.gold.data

class GoldPlaceholderData
