/*
 * Represents an Int arithmetic sequence whose stored last is recomputed from the requested bound
 * by getProgressionLastElement; iteration goes through IntProgressionIterator.
 */
package app.ranges

import common.getProgressionLastElement

open class IntProgression(val first: Int, last: Int, val step: Int) : Iterable<Int> {

    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Int.MIN_VALUE is refused because negating it, as toString does for negative steps,
        // overflows back to itself.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    val last: Int = getProgressionLastElement(first, last, step)

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    /**
     * Every pair of empty progressions is equal whatever their bounds, which matches hashCode
     * returning -1 for each empty one.
     */
    override fun equals(other: Any?): Boolean =
        other is IntProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (31 * first + last) + step)

    override fun toString(): String =
        if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"
}
