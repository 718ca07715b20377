package kotlin.b

/**
 * Arithmetic progression of Int values from a() to b() (the last value reached) by step c(); the
 * class that the range d extends and that Int.a(to) (downTo) returns.
 */
open class b internal constructor(start: Int, endInclusive: Int, private val step: Int) : Iterable<Int> {
    private val first: Int = start
    private val last: Int = lastElement(start, endInclusive, step)

    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
    }

    fun a(): Int = first

    fun b(): Int = last

    fun c(): Int = step

    open fun e(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): IntIterator = c(first, last, step)

    override fun equals(other: Any?): Boolean =
        other is b && (e() && other.e() || first == other.first && last == other.last && step == other.step)

    override fun hashCode(): Int = if (e()) -1 else 31 * (31 * first + last) + step

    override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    companion object a {
        fun a(rangeStart: Int, rangeEnd: Int, step: Int): b = b(rangeStart, rangeEnd, step)

        private fun mod(x: Int, m: Int): Int {
            val r = x % m
            return if (r >= 0) r else r + m
        }

        // The last value of the progression that does not pass end.
        private fun lastElement(start: Int, end: Int, step: Int): Int = when {
            step > 0 -> if (start >= end) end else end - mod(mod(end, step) - mod(start, step), step)
            step < 0 -> if (start <= end) end else end + mod(mod(start, -step) - mod(end, -step), -step)
            else -> end
        }
    }
}
