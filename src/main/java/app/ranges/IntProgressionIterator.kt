/*
 * Yields first, first+step and so on, stopping after it returns finalElement, which must lie on
 * the step grid from first.
 */
package app.ranges

internal class IntProgressionIterator(first: Int, private val finalElement: Int, private val step: Int) : IntIterator() {
    private var hasNext: Boolean = if (step > 0) first <= finalElement else first >= finalElement
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Ending here instead of stepping keeps value + step from overflowing when finalElement is
        // Int.MAX_VALUE.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next = value + step
        }
        return value
    }
}
