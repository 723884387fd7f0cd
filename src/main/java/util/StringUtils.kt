/*
 * True for null and for a zero-length string; text made only of spaces counts as non-empty.
 */
package util

object StringUtils {
    fun isEmptyOrNull(text: String?): Boolean = text.isNullOrEmpty()
}
