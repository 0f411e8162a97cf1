/*
 * Fetches series details by id from the repository and passes the result, possibly null, to the
 * callback. It implements a suspend function of CoroutineScope so that it can serve as a launch
 * block, and the secondary constructor accepts and ignores a continuation argument.
 */
package app.iptv2

import com.welnozo.player.data.models.Series
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SeriesFetcher(
    private val vm: IptvViewModel,
    private val seriesId: String,
    private val callback: (Series?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /** The launch block's form, as SeriesLoadCoroutine builds it (the continuation unused). */
    constructor(vm: IptvViewModel, seriesId: String, callback: (Series?) -> Unit, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(vm, seriesId, callback)

    /**
     * The scope is ignored; the work is identical to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val series = vm.repository.getSeriesInfo(seriesId)
        callback(series)
    }
}
