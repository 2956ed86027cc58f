/*
 * Holds edit costs; the constructor throws IllegalArgumentException when twice the transposition
 * cost is below insert plus delete.
 */
package f.a.a.a.search.matching

class CostAssignment(
  val insertCost: Int,
  val deleteCost: Int,
  val substitutionCost: Int,
  val transpositionCost: Int
) {

  init {
    if (transpositionCost * 2 < (deleteCost + insertCost)) {
      throw IllegalArgumentException("Unsupported cost assignment")
    }
  }
}
