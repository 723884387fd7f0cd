// Stand-in for the build-time string encoder's runtime: it decodes nothing. Each hidden id maps to a
// token made from the id alone (the same id always gives the same token, different ids different
// tokens), so keys, actions and extras that share an id still meet.
package app.strings

object EncodedStrings {

    @JvmStatic
    fun decode(id: Long): String = "s" + java.lang.Long.toHexString(id)
}
