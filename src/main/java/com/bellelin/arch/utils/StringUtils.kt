package com.bellelin.arch.utils

/**
 * \d matches only ASCII digits 0 to 9. The pattern is built anew on every call.
 */
object StringUtils {

    /** The first run of digits in the text ("#!500ms#" gives "500"), null when there is none. */
    fun getNumberInTxt(text: String): String? = Regex("\\d+").find(text)?.value
}
