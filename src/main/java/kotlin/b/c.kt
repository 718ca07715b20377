/*
 * Steps an int iterator from first toward last by step d. Flag b marks whether more values remain,
 * and iteration stops exactly when last is returned.
 */
package kotlin.b

import java.util.NoSuchElementException

class c(first: Int, last: Int, private val d: Int) : IntIterator() {
    private val a: Int = last
    private var b: Boolean = if (d > 0) first <= last else first >= last
    private var c: Int = if (b) first else a

    override fun hasNext(): Boolean = b

    override fun nextInt(): Int {
        val value = c
        // Reaching last clears the flag instead of adding d again.
        if (value == a) {
            if (!b) throw NoSuchElementException()
            b = false
        } else {
            c += d
        }
        return value
    }
}
