// Stand-in name: okio's Path for a File.
package F2

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

object a_2 {
    @JvmStatic
    fun Z(file: File): Path = file.toOkioPath()
}
