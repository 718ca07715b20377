package kotlin.b

class d(start: Int, endInclusive: Int) : b(start, endInclusive, 1),
    kotlin.b.a_2<Int> {
    override val start: Int
        get() = f()

    /**
     * Ending point of the Range of values.
     */
    override val endInclusive: Int
        get() = g()

    fun f(): Int = a()

    fun g(): Int = b()

    override fun e(): Boolean = a() > b()

    /**
     * All empty ranges are equal whatever their bounds. For that reason hashCode gives every empty
     * one -1.
     */
    override fun equals(other: Any?): Boolean =
        other is d && (e() && other.e() ||
                a() == other.a() && b() == other.b())

    override fun hashCode(): Int =
        if (e()) -1 else (31 * a() + b())

    override fun toString(): String = "${a()}..${b()}"

    companion object a_2 {
        /**
         * An empty range of values of type Int.
         */
        private val c: d = d(1, 0)

        fun a(): d = c
    }
}
