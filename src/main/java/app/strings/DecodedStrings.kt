package app.strings

/** The same hidden strings under a second name: every id goes through [EncodedStrings]. */
object DecodedStrings {

    @JvmStatic
    fun decode(id: Long): String = EncodedStrings.decode(id)
}
