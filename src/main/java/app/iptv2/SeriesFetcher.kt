package app.iptv2

import com.welnozo.player.data.models.Series

class SeriesFetcher(
    private val vm: IptvViewModel,
    private val seriesId: String,
    private val callback: (Series?) -> Unit
) {

    suspend operator fun invoke() {
        val series = vm.repository.getSeriesInfo(seriesId)
        // A null result is passed straight to the callback, so the caller must handle a missing
        // series.
        callback(series)
    }
}
