package kotlin.b

/**
 * Both bounds are included, and a range whose start exceeds endInclusive holds no values.
 */
interface a_2<T : Comparable<T>> {
    val start: T

    /**
     * Ending point of the Range of values.
     */
    val endInclusive: T

    object a_3 {
        // Whether value lies between start and endInclusive, both included.
        @JvmStatic
        fun <T : Comparable<T>> a(range: a_2<T>, value: T): Boolean =
            value >= range.start && value <= range.endInclusive

        // Whether the range holds no values.
        @JvmStatic
        fun <T : Comparable<T>> a(range: a_2<T>): Boolean = range.start > range.endInclusive
    }
}
