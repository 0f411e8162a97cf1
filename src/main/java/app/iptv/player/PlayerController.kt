/*
 * Wraps one lazily created ExoPlayer for IPTV playback. play() records the stream's URL, format,
 * user agent, referrer and start position, and builds the player on first use through initPlayer.
 * It then assembles HTTP headers, including WebView cookies, and picks an HLS, DASH or progressive
 * source. Later calls reuse the same player, because initPlayer returns early while exoPlayer is
 * set. Error handling is split into logging, a user message and two decoder checks, which the
 * companion also exposes. Track, duration and transport methods fall back to empty, zero or no-op
 * when no player exists, and buffer size and configured user agent come from the iptv_prefs shared
 * preferences.
 */
package app.iptv.player

import app.iptv.network.NetworkConfig
import app.ui.channels.EpisodeEndedAction

import android.app.Application
import android.content.Context
import android.util.Log
import android.webkit.CookieManager

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import com.welnozo.player.data.models.Channel
import com.welnozo.player.data.models.StreamFormat

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayerController(private val appContext: Application) {
    @JvmField
    var exoPlayer: ExoPlayer? = null
    /**
     * Hooks for the screen, all nullable, and reset together by clearCallbacks.
     */
    var onBuffering: ((Any?) -> Unit)? = null
    var onError: ((Any?) -> Unit)? = null
    var onReady: (() -> Unit)? = null
    var onEnded: EpisodeEndedAction? = null
    /**
     * Counts play calls. Only this class writes it, and callers see the read-only playCount.
     */
    private val playCountState = MutableStateFlow(0)
    val playCount = playCountState.asStateFlow()
    /**
     * These hold the last arguments passed to play and keep them after the call, so
     * logPlaybackError can report them. currentUrl is null until the first play.
     */
    var currentUrl: String? = null
    var streamFormat: StreamFormat = StreamFormat.HLS
    var userAgent: String = ""
    var referrer: String = ""
    var startPositionMs = 0L
    var stopped: Boolean = false

    /**
     * Buffer sizes derive from this value: with 5000 the player keeps 5000 to 50000 ms buffered
     * and starts or resumes after 2500 ms. Settings stores it (iptv_buffer_size).
     */
    val bufferMs: Int get() = settings.getInt("iptv_buffer_size", 5000)

    /** Set once the player was rebuilt with the software decoder fallback. */
    var isRetry = false
    val context: Application get() = appContext

    // Maps a playback error to a message shown to the user.
    fun playbackErrorMessage(error: PlaybackException): String {
        // This check runs before the code lookup, so any decoder failure gets the
        // unsupported-format text even if its code is listed below. That includes an error whose
        // only sign is "MediaCodec" in a message.
        if (isDecoderError(error)) {
            return "Nao foi possivel reproduzir este conteudo. Formato de video nao suportado."
        }
        // Unlisted codes get the generic text. Connection failure and timeout share one message,
        // and so do malformed container and malformed manifest.
        return when (error.errorCode) {
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT ->
                "Erro de conexao. Verifique sua internet e tente novamente."
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS ->
                "Canal indisponivel no momento. Tente novamente mais tarde."
            PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND ->
                "Conteudo nao encontrado. O link pode estar expirado."
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED,
            PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED ->
                "Nao foi possivel abrir este canal. Formato incompativel."
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW ->
                "Transmissao ao vivo perdida. Reconectando..."
            else -> "Nao foi possivel reproduzir este conteudo."
        }
    }

    /**
     * Writes to the IPTV tag: first a summary with code name, numeric code, current URL and
     * format, then detail about the cause.
     */
    fun logPlaybackError(error: PlaybackException) {
        val cause = error.cause
        val errorCodeName = PlaybackException.getErrorCodeName(error.errorCode)
        Log.e(
            "IPTV",
            "Player error: code=$errorCodeName(${error.errorCode}) url=$currentUrl format=$streamFormat msg='${error.message}'"
        )
        // An HTTP status error logs its status, request URI and both header maps. For example, a
        // 403 logs "HTTP 403 Forbidden for" followed by the URI.
        if (cause is HttpDataSource.InvalidResponseCodeException) {
            Log.e("IPTV", "  HTTP ${cause.responseCode} ${cause.responseMessage} for ${cause.dataSpec.uri}")
            // Cookies are session secrets and stay out of the log
            val requestHeaders = cause.dataSpec.httpRequestHeaders.mapValues { (name, value) ->
                if (name.equals("Cookie", ignoreCase = true)) "<redacted>" else value
            }
            // headerFields maps each name to a list of values, so Set-Cookie is replaced by a
            // one-element list.
            val responseHeaders = cause.headerFields.mapValues { (name, values) ->
                if (name.equals("Set-Cookie", ignoreCase = true)) listOf("<redacted>") else values
            }
            Log.e("IPTV", "  Request headers: $requestHeaders")
            Log.e("IPTV", "  Response headers: $responseHeaders")
            // Returning here keeps the generic cause line below from repeating the HTTP error.
            return
        }
        // Other causes log only their class name and message. An error with no cause logs just the
        // summary.
        if (cause != null) {
            Log.e("IPTV", "  Cause: ${cause.javaClass.simpleName}: ${cause.message}")
        }
    }

    /**
     * Matches DECODER_INIT_FAILED, DECODING_FAILED, or "MediaCodec" in either message in any case,
     * while isUnsupportedFormat instead adds the two format-capability codes and no text check.
     * Missing messages count as empty strings.
     */
    fun isDecoderError(error: PlaybackException): Boolean {
        val message = error.message ?: ""
        val causeMessage = error.cause?.message ?: ""
        return error.errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED ||
            error.errorCode == PlaybackException.ERROR_CODE_DECODING_FAILED ||
            message.contains("MediaCodec", ignoreCase = true) ||
            causeMessage.contains("MediaCodec", ignoreCase = true)
    }

    /**
     * Returns at once when a player exists. bufferMs is therefore read only when a player is
     * built, and a changed setting applies only to the next new player.
     */
    fun initPlayer() {
        if (exoPlayer != null) return
        // The arguments are, in order: minimum buffer, maximum buffer, buffer before playback
        // starts, and buffer after a rebuffer.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(bufferMs, bufferMs * 10, bufferMs / 2, bufferMs / 2)
            .build()
        // PREFER ranks extension decoders ahead of platform ones. Decoder fallback lets a renderer
        // try another decoder when initialising one fails.
        val renderersFactory = DefaultRenderersFactory(appContext)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            .setEnableDecoderFallback(true)
        exoPlayer = ExoPlayer.Builder(appContext)
            .setRenderersFactory(renderersFactory)
            .setLoadControl(loadControl)
            .build()
            .apply {
                // CLOSEST_SYNC snaps seeks to the nearest sync frame. This is quicker, but it can
                // land away from the requested position.
                setSeekParameters(SeekParameters.CLOSEST_SYNC)
                // The listener is built with this controller and attached once per player
                // instance.
                addListener(FallbackPlayerListener(this@PlayerController))
            }
    }

    /**
     * The fields are set before initPlayer, so they already describe the new stream when a player
     * is first created.
     */
    fun play(url: String, streamFormat: StreamFormat, userAgent: String, referrer: String, startPositionMs: Long = 0L) {
        Log.d("IPTV", "Player.play: url=$url format=$streamFormat")
        stopped = false
        currentUrl = url
        this.streamFormat = streamFormat
        this.userAgent = userAgent
        this.referrer = referrer
        this.startPositionMs = startPositionMs
        initPlayer()

        // An empty user agent from the caller falls back to the configured one, then to the
        // built-in one, so a User-Agent header is always sent.
        val resolvedUa = userAgent.ifEmpty { configuredUserAgent.ifEmpty { "IPTV Player Android/1.0" } }
        // Headers are rebuilt on each call, so a changed user agent, referrer or cookie applies on
        // the next play. An empty referrer sends no Referer header.
        val baseHeaders = mutableMapOf<String, String>()
        if (resolvedUa.isNotEmpty()) baseHeaders["User-Agent"] = resolvedUa
        if (referrer.isNotEmpty()) baseHeaders["Referer"] = referrer

        val defaultHeaders = baseHeaders.toMutableMap()

        // Inject WebView cookies for cookie-gated streams
        val cookieInfo = CookieManager.getInstance().getCookie(url) ?: ""
        // A null or empty cookie string leaves the Cookie header out.
        if (cookieInfo.isNotEmpty()) defaultHeaders["Cookie"] = cookieInfo

        // Shared OkHttp client for manifests and media.
        val httpFactory = OkHttpDataSource.Factory(NetworkConfig.httpClient)
            .setUserAgent(resolvedUa)
            .setDefaultRequestProperties(defaultHeaders)

        // Any format other than HLS and DASH is opened as a progressive stream.
        val mediaSource: BaseMediaSource = when (streamFormat) {
            StreamFormat.HLS -> HlsMediaSource.Factory(httpFactory).createMediaSource(MediaItem.fromUri(url))
            StreamFormat.DASH -> DashMediaSource.Factory(httpFactory).createMediaSource(MediaItem.fromUri(url))
            else -> ProgressiveMediaSource.Factory(httpFactory).createMediaSource(MediaItem.fromUri(url))
        }

        // stop ends the previous stream before the source is swapped. The seek runs after prepare
        // and only for positive positions, and playWhenReady starts playback once the player is
        // ready.
        exoPlayer?.apply { stop(); setMediaSource(mediaSource); prepare(); if (startPositionMs > 0) seekTo(startPositionMs); playWhenReady = true }
        // Incremented on every play, so playCount emits a new value even when the same URL is
        // replayed.
        playCountState.value = playCountState.value + 1
    }

    /**
     * Channels always start at position 0 with their own user agent and referrer.
     */
    fun playChannel(channel: Channel) {
        play(channel.url, channel.streamFormat, channel.userAgent, channel.referrer, 0L)
    }

    /**
     * The format is guessed from the URL. Empty user agent and referrer mean the configured or
     * built-in agent is used and no Referer header is sent.
     */
    fun playUrl(url: String, startPositionMs: Long = 0L) {
        play(url, StreamFormat.fromUrl(url), "", "", startPositionMs)
    }

    /**
     * Numbers audio tracks from 0 across all audio groups and keeps each track's group and track
     * position. For example, groups [video, audio with 2 tracks, audio with 1] give indexes 0, 1,
     * 2 with groupIndex 1, 1, 2 and trackIndex 0, 1, 0. Returns empty without a player.
     */
    fun getAudioTracks(): List<TrackInfo> {
        val player = exoPlayer ?: return emptyList()
        val result = mutableListOf<TrackInfo>()
        var index = 0
        for (groupIndex in 0 until player.currentTracks.groups.size) {
            val group = player.currentTracks.groups[groupIndex]
            if (group.type != C.TRACK_TYPE_AUDIO) continue
            for (trackIndex in 0 until group.length) {
                val format = group.getTrackFormat(trackIndex)
                val lang = format.language.orEmpty()
                // Label order is the format's own label, then the display name of its language
                // code, then a numbered fallback using index + 1.
                val label = format.label.takeIf { !it.isNullOrEmpty() }
                    ?: if (lang.isNotEmpty()) java.util.Locale(lang).displayLanguage else "Áudio ${index + 1}"
                result.add(TrackInfo(index, label, lang, groupIndex, trackIndex))
                index++
            }
        }
        return result
    }

    /**
     * Uses the same numbering and labelling as getAudioTracks, applied to text tracks.
     */
    fun getSubtitleTracks(): List<TrackInfo> {
        val player = exoPlayer ?: return emptyList()
        val result = mutableListOf<TrackInfo>()
        var index = 0
        for (groupIndex in 0 until player.currentTracks.groups.size) {
            val group = player.currentTracks.groups[groupIndex]
            if (group.type != C.TRACK_TYPE_TEXT) continue
            for (trackIndex in 0 until group.length) {
                val format = group.getTrackFormat(trackIndex)
                val lang = format.language.orEmpty()
                val label = format.label.takeIf { !it.isNullOrEmpty() }
                    ?: if (lang.isNotEmpty()) java.util.Locale(lang).displayLanguage else "Legenda ${index + 1}"
                result.add(TrackInfo(index, label, lang, groupIndex, trackIndex))
                index++
            }
        }
        return result
    }

    /**
     * Returns 0 both without a player and while the duration is C.TIME_UNSET, so callers cannot
     * tell these cases from a zero-length item.
     */
    fun getDurationMs(): Long {
        val duration = exoPlayer?.duration ?: 0L
        return if (duration == C.TIME_UNSET) 0L else duration
    }

    fun isPlaying(): Boolean = exoPlayer?.isPlaying ?: false

    // The player screen's names.
    private val settings get() = appContext.getSharedPreferences("iptv_prefs", Context.MODE_PRIVATE)

    /** The User-Agent that Settings stores (iptv_user_agent), empty when none. */
    val configuredUserAgent: String get() = settings.getString("iptv_user_agent", "").orEmpty()

    /** Forgets the screen's callbacks: buffering, ready, error and end of stream. */
    fun clearCallbacks() {
        // Only the hooks are dropped; the player and its listener stay in place.
        onBuffering = null
        onReady = null
        onError = null
        onEnded = null
    }

    fun pause() {
        exoPlayer?.pause()
    }

    /**
     * Resumes the current media, unlike play(url, ...), which loads a new source. Like pause and
     * seekTo, it does nothing before initPlayer.
     */
    fun play() {
        exoPlayer?.play()
    }

    fun seekTo(positionMs: Long) {
        exoPlayer?.seekTo(positionMs)
    }

    // The forms the player listeners call.
    companion object {
        /**
         * These delegate to the given controller's instance methods.
         */
        fun logPlaybackError(controller: PlayerController, error: PlaybackException) = controller.logPlaybackError(error)

        fun errorMessageFor(controller: PlayerController, error: PlaybackException): String = controller.playbackErrorMessage(error)

        /** A format the hardware decoders cannot take, which the software fallback may. */
        fun isUnsupportedFormat(error: PlaybackException): Boolean =
            error.errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED ||
                error.errorCode == PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED ||
                error.errorCode == PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES
    }
}
