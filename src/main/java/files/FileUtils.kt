/*
 * Reads a whole file as UTF-8 text, callable statically from Java.
 */
package files

import java.io.File

object FileUtils {
    @JvmStatic
    fun readText(file: File): String = file.readText()
}
