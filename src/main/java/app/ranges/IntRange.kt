/*
 * A step-1 progression whose equality, hash and text ignore step.
 */
package app.ranges

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    companion object {
        /**
         * 1..0 is empty because first > last.
         */
        val EMPTY: IntRange = IntRange(1, 0)
    }

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean {
        return other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // Empty ranges all hash to -1, consistent with equals treating every empty range as equal.
        return if (isEmpty()) -1 else 31 * first + last
    }

    override fun toString(): String = "$first..$last"
}
