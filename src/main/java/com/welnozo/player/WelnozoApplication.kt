package com.welnozo.player

import android.app.Application
import app.ui.CacheFactory
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache

class WelnozoApplication : Application(), ImageLoaderFactory {
    /** Coil's image loader, with CacheFactory's memory cache (kind 0) and disk cache (kind 1). */
    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(this)
        .memoryCache { CacheFactory(this, 0).invoke() as MemoryCache }
        .diskCache { CacheFactory(this, 1).invoke() as DiskCache }
        .build()
}
