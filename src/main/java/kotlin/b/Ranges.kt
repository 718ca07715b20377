package kotlin.b

// Progression from this value down to [to] with step -1.
fun Int.a(to: Int): b {
    return b.a.a(this, to, -1)
}

// Range from this value up to, but not including, [to].
infix fun Int.b(to: Int): d {
    // At Int.MIN_VALUE, to - 1 would wrap to Int.MAX_VALUE, so the empty range is returned
    // instead. For example, 3 b 5 gives d(3, 4).
    if (to <= Int.MIN_VALUE) return d.a()
    return d(this, to - 1)
}

fun Int.a(minimumValue: Int, maximumValue: Int): Int {
    // Throws when the minimum exceeds the maximum. Otherwise 15 with bounds 0 and 10 gives 10, and
    // -2 gives 0.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}

// This value, raised to at least [minimumValue].
fun Long.a(minimumValue: Long): Long {
    return if (this < minimumValue) minimumValue else this
}

// This value, lowered to at most [maximumValue].
fun Long.b(maximumValue: Long): Long {
    return if (this > maximumValue) maximumValue else this
}

// This value, raised to at least [minimumValue].
fun Int.c(minimumValue: Int): Int {
    return if (this < minimumValue) minimumValue else this
}

// This value, lowered to at most [maximumValue].
fun Int.d(maximumValue: Int): Int {
    return if (this > maximumValue) maximumValue else this
}
