package qa.a.j2

/**
 * A named marker object (the coroutines library's internal Symbol, which its own code keeps internal):
 * markers are compared by identity; the name only shows in toString.
 */
class w(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
