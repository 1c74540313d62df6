package strings

/** Text tests some Java files use (Kotlin's own String.contains). */
object StringMatchers {
    @JvmStatic
    fun contains(text: String, other: String, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
