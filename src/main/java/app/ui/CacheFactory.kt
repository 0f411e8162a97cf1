package app.ui

import android.content.Context
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.welnozo.player.WelnozoApplication
import okio.Path.Companion.toOkioPath

// kind 0 builds the image memory cache, any other kind the disk cache in the cache directory.
class CacheFactory(
    @JvmField val application: WelnozoApplication,
    @JvmField val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        val context: Context = application
        return when (kind) {
            // The memory cache is capped at 15% of the app's available memory.
            0 -> MemoryCache.Builder(context).maxSizePercent(0.15).build()
            else -> {
                val builder = DiskCache.Builder()
                val cacheDir = context.cacheDir
                // The disk cache is limited to 50 × 1024 × 1024 = 52,428,800 bytes.
                builder.directory(cacheDir.toOkioPath()).maxSizeBytes(50L * 1024 * 1024).build()
            }
        }
    }
}
