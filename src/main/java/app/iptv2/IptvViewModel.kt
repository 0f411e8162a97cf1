package app.iptv2

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.format.DateUtils

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.MutableState
import app.ui.channels.EpisodeAdvanceAction

import app.iptv.AppPrefs
import app.iptv.data.XtreamContentLoader
import app.iptv.network.DeviceIdProvider
import app.iptv.network.DomainManager
import app.iptv.network.NetworkConfig
import app.iptv.player.PlayerController
import app.ui.channels.LoginAction
import app.ui.channels.LoginSubmitHandler

import com.google.gson.b
import com.google.gson.d
import com.google.gson.h
import com.google.gson.i
import com.google.gson.l
import com.google.gson.m
import com.google.gson.Gson
import com.google.gson.w_2
import com.welnozo.player.data.models.Account
import com.welnozo.player.data.models.AccountType
import com.welnozo.player.data.models.Category
import com.welnozo.player.data.models.Channel
import com.welnozo.player.data.models.ContentType
import com.welnozo.player.data.models.Episode
import com.welnozo.player.data.models.Movie
import com.welnozo.player.data.models.Series
import com.welnozo.player.data.models.WatchHistoryItem

import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class IptvViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val store = AppPrefs(application)
    val repository = XtreamContentLoader(store)
    val playerHolder = PlayerController(application)

    @JvmField
    val remoteApi = DeviceIdProvider(application)
    @JvmField
    val gson = Gson()
    @JvmField
    val loadingMutable = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = loadingMutable.asStateFlow()
    private val serverUrlMutable = MutableStateFlow<String?>(null)
    val serverUrlState: StateFlow<String?> = serverUrlMutable.asStateFlow()
    /** The "Conectando..." label while connectCoroutine runs. */
    @JvmField
    val connectingLabelMutable = MutableStateFlow<Any?>(null)
    val connectingLabelState: StateFlow<Any?> = connectingLabelMutable.asStateFlow()
    @JvmField
    val statusMutable = MutableStateFlow<String?>(null)
    /** Progress and outcome messages, shown as toasts and on the login form. */
    val status: StateFlow<String?> = statusMutable.asStateFlow()
    val statusMessage: StateFlow<String?> get() = status

    /** Errors of the login and the content loads, shown on the login form. */
    @JvmField
    val statusState = MutableStateFlow<String?>(null)
    val uiState: StateFlow<String?> get() = statusState

    /** A message from the backend for the message dialog. */
    internal val clientMessageMutable = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = clientMessageMutable.asStateFlow()
    private val channelsMutable = MutableStateFlow<List<Channel>?>(null)
    val channelsState: MutableStateFlow<List<Channel>?> = channelsMutable
    @JvmField
    val selectedMutable = MutableStateFlow(false)

    private val favoritesMutable = MutableStateFlow<List<Any>>(emptyList())
    val favoritesState: StateFlow<List<Any>> = favoritesMutable.asStateFlow()

    // For Watch History
    private val watchHistoryMutable = MutableStateFlow<List<WatchHistoryItem>>(emptyList())
    val watchHistoryState: StateFlow<List<WatchHistoryItem>> = watchHistoryMutable.asStateFlow()

    var lastStreamId: String = ""

    // Index into the active channel playlist
    private val channelIndexMutable = MutableStateFlow(0)
    private val visibleChannelsMutable = MutableStateFlow<List<Channel>>(emptyList())

    var playerReady = false

    init {
        val app = getApplication<Application>()

        DomainManager.prefs = app.getSharedPreferences("iptv_api_config", Context.MODE_PRIVATE)

        // --- Configura o modo de DNS salvo nas preferências
        val savedDnsMode = store.prefs.getString("iptv_dns_mode", "system") ?: "system"
        NetworkConfig.setDnsMode(savedDnsMode)

        remoteApi.listener = { message: String -> postStatus(message) }

        // --- Carrega histórico salvo ---
        watchHistoryMutable.value = store.watchHistory

        // --- Cria automaticamente uma conta Xtream se não existir ---
        val lastServer = store.lastServer
        val lastUser = store.lastUser
        val lastPass = store.lastPass

        // Creates an account only when none matches this username and server. saveAccount would
        // otherwise replace the match in place.
        if (lastServer.isNotEmpty() && lastUser.isNotEmpty() && store.accounts.none {
                it.username == lastUser && it.server == lastServer
            }
        ) {
            val initialActivationCode = store.getSetting("activationCode", "")
            saveAccount(initialActivationCode, lastServer, lastUser, lastPass)
        }

        // Startup: the backend domains, then the content, from the cache first, then the server.
        viewModelScope.launch {
            // Loading from the start, so the splash screen waits for the whole startup.
            loadingMutable.value = true
            // The rest runs once the constructor has ended: a quick cache load would otherwise
            // publish to the flows declared below this block before they exist.
            kotlinx.coroutines.yield()
            startupCoroutine()
            LoadContentAction(this@IptvViewModel)()
        }
    }

    fun publishRepositoryState() {
        movieCategoriesMutable.value = repository.movieCategories
        moviesMutable.value = repository.movies
        seriesMutable.value = repository.series
        seriesCategoriesMutable.value = repository.seriesCategories
        // The episode and history states keep to their own lists: the series playing and the
        // watch history.
        episodesMutable.value = seriesContext?.episodes.orEmpty()
        historyMutable.value = store.watchHistory
        favoritesMutable.value = favoriteIds()
    }

    @JvmField
    val movieCategoriesMutable = MutableStateFlow(emptyList<Category>())
    val movieCategoriesState: StateFlow<List<Category>> = movieCategoriesMutable.asStateFlow()
    @JvmField
    val moviesMutable = MutableStateFlow(emptyList<Movie>())
    val moviesState: StateFlow<List<Movie>> = moviesMutable.asStateFlow()
    var currentChannel: Channel? = null

    private val historyMutable = MutableStateFlow<List<Any>>(emptyList())
    val historyState: StateFlow<List<Any>> = historyMutable.asStateFlow()
    val selectedState: StateFlow<Boolean> = selectedMutable.asStateFlow()

    @JvmField
    val seriesMutable = MutableStateFlow<List<Series>>(emptyList())
    val seriesState: StateFlow<List<Series>> = seriesMutable.asStateFlow()

    private val episodesMutable = MutableStateFlow<List<Any>>(emptyList())
    val episodesState: StateFlow<List<Any>> = episodesMutable.asStateFlow()

    @JvmField
    var seriesContext: SeriesContext? = null
    var channelIndex = -1
    val episodeIndexMutable = MutableStateFlow(0)
    private val progressMutable = MutableStateFlow<List<Any>>(emptyList())
    val progressState: StateFlow<List<Any>> = progressMutable.asStateFlow()
    /** True once the parental PIN was entered this session: restricted content opens without asking again. */
    @JvmField
    var parentalUnlocked = false

    /**
     * lastStreamId changes even when the id is not in the visible list. In that case nothing plays
     * and the index stays unchanged.
     */
    fun playStream(streamId: String) {
        viewModelScope.launch {
            lastStreamId = streamId

            // Verifica se o canal está na lista atual de canais
            val activeChannelList = visibleChannelsMutable.value
            val requestedIndex = activeChannelList.indexOfFirst { it.id == streamId }

            if (requestedIndex != -1) {
                channelIndexMutable.value = requestedIndex
                val channel = activeChannelList[requestedIndex]
                playerHolder.playChannel(channel)
            }
        }
    }

    /**
     * Seleciona o próximo canal na playlist ativa e sincroniza o estado.
     */
    fun nextChannel(): Channel? {
        // Wraps to the start: with 5 channels, index 4 moves to 0. An empty list leaves the index
        // untouched and returns null.
        val channels = visibleChannelsMutable.value
        if (channels.isEmpty()) return null
        val next = (channelIndexMutable.value + 1) % channels.size
        channelIndexMutable.value = next
        return channels[next]
    }

    /**
     * Seleciona o canal anterior na playlist ativa e sincroniza o estado.
     */
    fun previousChannel(): Channel? {
        // Wraps to the end: with 5 channels, index 0 moves to 4.
        val channels = visibleChannelsMutable.value
        if (channels.isEmpty()) return null
        val current = channelIndexMutable.value
        val previous = if (current > 0) current - 1 else channels.size - 1
        channelIndexMutable.value = previous
        return channels[previous]
    }

    // ========================= LOGIN (local) =========================

    /**
     * Carrega a playlist Xtream da conta informada.
     */
    fun loginAccount(account: Account) {
        val server = account.server
        val username = account.username
        val password = account.password

        if (server.isEmpty() || username.isEmpty() || password.isEmpty()) {
            postStatus("Dados da conta estao incompletos. Verifique e tente novamente")
            return
        }

        // The loading flag is cleared after both branches. serverUrlState is set only when the
        // load succeeds.
        viewModelScope.launch {
            loadingMutable.value = true

            repository.loadFromXtream(server, username, password)
                .onSuccess {
                    publishRepositoryState()
                    loadChannels()
                    postStatus("Carregado")
                    serverUrlMutable.value = server
                }
                .onFailure { error ->
                    postStatus("Falha ao carregar: ${error.message}")
                }

            loadingMutable.value = false
        }
    }

    fun refreshPlaylist() {
        postStatus("Atualizando lista...")
        viewModelScope.launch { refreshContent() }
    }

    /**
     * Unlike loginAccount, a failed load posts no status. The loading flag is still reset.
     */
    suspend fun refreshContent() {
        val lastServer = store.lastServer
        val lastUser = store.lastUser
        val lastPass = store.lastPass

        // The password is not required here, unlike the other credential checks.
        if (lastServer.isEmpty() || lastUser.isEmpty()) return

        loadingMutable.value = true
        repository.loadFromXtream(lastServer, lastUser, lastPass)
            .onSuccess {
                publishRepositoryState()
                loadChannels()
                postStatus("Conteudo atualizado")
            }
        loadingMutable.value = false
    }

    fun loadChannels() {
        viewModelScope.launch {
            channelsMutable.value = repository.liveChannels
        }
    }

    fun activate(code: String, username: String, password: String, onSuccess: ((String) -> Any?)?) {
        if (code.isEmpty()) {
            postStatus("Informe o codigo de ativacao")
            return
        }
        if (username.isEmpty() || password.isEmpty()) {
            postStatus("Informe o usuario e a senha")
            return
        }
        viewModelScope.launch {
            activationCoroutine(code, this@IptvViewModel) { serverUrl ->
                postStatus("Ativado. Conectando...")
                serverUrlMutable.value = serverUrl
                onSuccess?.invoke(serverUrl)
            }
        }
    }

    /**
     * Sends the stored activation code to the backend and returns the server URL
     * it reports, or null when activation fails or no URL is given.
     */
    suspend fun activateAccount(): String? {
        return try {
            val json = store.primary.getString("iptv_active_account", null)
            val activeAccount = if (json != null) {
                try {
                    store.secondary.d(Account::class.java, json)
                } catch (_: Exception) { null }
            } else null

            // The code comes from the stored active account, then the "activationCode" setting,
            // then the literal. Empty strings count as missing at each step.
            val activationCode = activeAccount?.activationCode
                ?.takeIf { it.isNotEmpty() }
                ?: store.getSetting("activationCode", "")
                    .takeIf { it.isNotEmpty() }
                ?: "YOUR_ACTIVATION_CODE"

            val deviceId = remoteApi.deviceId()
            val body = w_2().apply {
                l("code", activationCode)
                l("device_id", deviceId)
                l("platform", "android")
                l("model", Build.MANUFACTURER + " " + Build.MODEL)
                l("fingerprint", deviceId)
                l("app_version", "1.0.0")
                addProperty("timestamp", System.currentTimeMillis())
            }
            val headers = mapOf(
                "X-Device-Id" to deviceId,
                "X-Device-Fingerprint" to deviceId
            )
            val response = DomainManager.postRequest(
                "/api/activate",
                gson.i(body),
                headers
            )
            try {
                val dataJson = response.data
                if (dataJson == null) null else {
                    val requestRequiredNow =
                        (dataJson.m("success")?.b() ?: false)
                    val serverUrl = dataJson.m("server_url")?.h()
                    // A URL is returned only when "success" is true and server_url is non-empty.
                    // If success is missing, it counts as false.
                    if (requestRequiredNow && !serverUrl.isNullOrEmpty()) serverUrl else null
                }
            } catch (_: Exception) { null }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Does not wrap, unlike channel navigation. It returns null at the last episode or when no
     * series is set.
     */
    fun nextEpisode(): Episode? {
        val series = seriesContext ?: return null
        val episodes = series.episodes
        if (series.currentIndex < episodes.size - 1) {
            val index = series.currentIndex + 1
            seriesContext = SeriesContext.withCurrentIndex(series, index)
            return episodes[index]
        }
        return null
    }

    fun findMovie(id: String): Movie? {
        for (movie in repository.movies) {
            if (movie.id == id) return movie
        }
        return null
    }

    /**
     * Matching on username plus server keeps the existing id, so the entry is replaced in place. A
     * new pair gets a random UUID and is appended.
     */
    fun saveAccount(activationCode: String, server: String, username: String, password: String) {
        val accounts = store.accounts.toMutableList()
        var existingId: String? = null
        // Exact match by username + server
        val existingIdx = accounts.indexOfFirst {
            it.username == username && it.server == server
        }
        if (existingIdx >= 0) {
            existingId = accounts[existingIdx].id
        }
        val account = Account(
            id = existingId ?: UUID.randomUUID().toString(),
            username = username,
            server = server,
            name = username,
            password = password,
            activationCode = activationCode,
            type = AccountType.XTREAM
        )
        if (existingIdx >= 0) accounts[existingIdx] = account else accounts.add(account)
        store.saveAccounts(accounts)
    }


    fun setChannels(index: Int, channels: List<Channel>) {
        visibleChannelsMutable.value = channels
        channelIndexMutable.value = index
    }

    fun setSeries(seriesName: String, seriesCover: String, episodes: List<Episode>, index: Int) {
        seriesContext = SeriesContext(seriesName, seriesCover, episodes, index)
    }

    fun postStatus(message: String) {
        statusMutable.value = message
    }

    /**
     * Duplicates are removed first, so an item appears once, at index 0. Dropping one item is
     * enough because at most one is added. With 50 items and a new id, the list reaches 51 and the
     * oldest goes.
     */
    fun addToWatchHistory(id: String?, name: String, logo: String, resumePos: Long, duration: Long, type: ContentType, episodeTitle: String?) {
        val item = WatchHistoryItem(id ?: "", name, logo, resumePos, duration, type, episodeTitle ?: "")
        val history = store.watchHistory.toMutableList()
        // Remove the item if it already exists, to move it to the top
        history.removeAll { it.contentId == item.contentId }
        history.add(0, item)

        // Limit the history size
        val maxHistorySize = 50
        if (history.size > maxHistorySize) {
            history.removeAt(history.lastIndex)
        }

        // The state is re-read from the store rather than taken from the local list, so the UI
        // sees what the store returns.
        store.prefs.edit().putString("iptv_watch_history", store.gson.toJson(history)).apply()
        watchHistoryMutable.value = store.watchHistory // Notify UI
    }

    fun removeFromWatchHistory(contentId: String) {
        val history = store.watchHistory.toMutableList()
        // Remove the item
        history.removeAll { it.contentId == contentId }

        store.prefs.edit().putString("iptv_watch_history", store.gson.toJson(history)).apply()
        watchHistoryMutable.value = store.watchHistory // Notify UI
    }

    fun isFavorite(channelId: String): Boolean {
        val favorites = store.prefs.getStringSet("iptv_favorites", emptySet()) ?: emptySet()
        return favorites.contains(channelId)
    }

    fun toggleFavorite(channelId: String): Boolean {
        val prefs = store.prefs
        // The set from getStringSet must not be changed in place, so edits go to a copy. The
        // return value is the new favorite state.
        val favorites = prefs.getStringSet("iptv_favorites", emptySet()) ?: emptySet()
        val updatedFavorites = favorites.toMutableSet()
        val isFavorite: Boolean
        if (updatedFavorites.contains(channelId)) {
            updatedFavorites.remove(channelId)
            isFavorite = false
        } else {
            updatedFavorites.add(channelId)
            isFavorite = true
        }
        prefs.edit().putStringSet("iptv_favorites", updatedFavorites).apply()
        favoritesMutable.value = updatedFavorites.toList()
        return isFavorite
    }


    // ★ ADICIONAR À RECENTES ★▼
    fun addToRecent(channelId: String) {
        // Obter a lista de recentes existente
        val recentList = store.recentItems.toMutableList()

        // 1. Remove o item SE ELE JÁ EXISTIR para forçar a ação de "mover para o topo"
        recentList.remove(channelId)

        // 2. Adiciona o novo channelId no TOPO da lista (index 0)
        recentList.add(0, channelId)

        // 3. Limita o número de itens recentes (apenas os 30 últimos)
        val MAX_RECENT_ITEMS = 30
        // At most one new id is added per call, so trimming one item keeps the list at 30.
        if (recentList.size > MAX_RECENT_ITEMS) {
            recentList.removeAt(recentList.lastIndex)
        }

        // 4. Salvar a lista atualizada
        store.prefs.edit().putString("iptv_recent", store.gson.toJson(recentList)).apply()
    }

    /**
     * Releases the player and cancels both jobs, so nothing outlives the ViewModel.
     */
    override fun onCleared() {
        playerHolder.exoPlayer?.release()
        playerHolder.exoPlayer = null
        remoteApi.primaryJob?.cancel()
        remoteApi.secondaryJob?.cancel()
    }

    // The home screen's names.
    val movies: StateFlow<List<Movie>> get() = moviesState
    val isLoading: StateFlow<Boolean> get() = loadingState
    val settings: AppPrefs get() = store

    /** True once a load has ended without a stored login: the user must set up an account. */
    val needsSetup: StateFlow<Boolean> = loadingMutable
        .map { loading -> !loading && store.lastServer.isEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The server's details of [movie], or null when they can't be had. */
    suspend fun fetchDetails(movie: Movie): Movie? = repository.getMovieInfo(movie.id)

    /** Reloads the content from the server (RefreshContentAction). */
    fun refresh() {
        viewModelScope.launch { RefreshContentAction(this@IptvViewModel)() }
    }

    /** Stores the DNS mode ("system", "cloudflare", "google" or "opendns") and applies it. */
    fun setDnsMode(mode: String) {
        store.prefs.edit().putString("iptv_dns_mode", mode).apply()
        NetworkConfig.setDnsMode(mode)
    }

    private fun favoriteIds(): List<String> =
        store.prefs.getStringSet("iptv_favorites", emptySet()).orEmpty().toList()

    /**
     * Connects the stored account [accountId]: its content is loaded (with the parental filter
     * when parental control is on), and once it loaded [onLoaded] runs. An unknown id does nothing.
     */
    fun connectAccount(accountId: String, onLoaded: () -> Unit) {
        val account = store.accounts.firstOrNull { it.id == accountId } ?: return
        viewModelScope.launch {
            connectCoroutine(this@IptvViewModel, account.username, account.password, account.server)
            if (selectedMutable.value) onLoaded()
        }
    }

    /** Reloads [account]'s playlist from its server, making it the last login. */
    fun refreshPlaylist(account: Account) {
        store.saveLastLogin(account.server, account.username, account.password)
        refreshPlaylist()
    }

    /** The backend's client config; [silent] stores its content version without a refresh. */
    suspend fun checkClientConfig(silent: Boolean) = clientConfigCheck(this, silent)

    /** addToWatchHistory, as the player's Java callers name it. */
    fun saveProgress(id: String?, name: String, logo: String, resumePos: Long, duration: Long, type: ContentType, url: String?) =
        addToWatchHistory(id, name, logo, resumePos, duration, type, url)

    /** Asks the activation backend for the server URL and reloads when it changed. */
    suspend fun revalidateServerUrl() = ServerUrlRevalidator(this).revalidate()

    // Search (the search screen, SearchScreenContent).
    /**
     * The live channels, movies and series whose names hold [query], in any case; null while the
     * query is blank.
     */
    fun search(query: String): Triple<List<Channel>, List<Movie>, List<Series>>? {
        val text = query.trim()
        if (text.isEmpty()) return null
        return Triple(
            repository.liveChannels.filter { it.name.contains(text, ignoreCase = true) },
            repository.movies.filter { it.name.contains(text, ignoreCase = true) },
            repository.series.filter { it.name.contains(text, ignoreCase = true) }
        )
    }

    // Settings and parental control.
    /** A short message for the user: the status, which the root shows as a toast. */
    fun showMessage(message: String) = postStatus(message)

    /** Deletes the content cache (with history and recents, AppPrefs.clearCache) and says so. */
    fun clearCache() {
        store.clearCache()
        postStatus("Cache limpo com sucesso")
    }

    /** A parental PIN check failed. */
    fun onWrongPin() = postStatus("PIN incorreto")

    /** A new parental PIN was stored. */
    fun onPinChanged() = postStatus("PIN alterado")

    // Movies: the names the movie screens use.
    val isLoadingState: StateFlow<Boolean> get() = loadingState

    /** Forgets [movie]'s position, so it plays from the beginning. */
    fun clearProgress(movie: Movie) = removeFromWatchHistory(movie.streamUrl)

    fun toggleFavorite(movie: Movie): Boolean = toggleFavorite(movie.id)

    // Player: the names the player's parts use.
    /** addToWatchHistory, as the player saves a position when it is left. */
    fun savePlaybackProgress(id: String?, name: String, logo: String, resumePos: Long, duration: Long, type: ContentType, url: String?) =
        addToWatchHistory(id, name, logo, resumePos, duration, type, url)

    // Series: the names the series screens and the player's episode parts use.
    /** [series] with its seasons and episodes from the server (get_series_info), or null when they can't be had. */
    suspend fun loadSeriesInfo(series: Series): Series? {
        var info: Series? = null
        SeriesFetcher(this, series.id) { info = it }()
        return info
    }

    /** The series being played (seriesContext), as the player's Kotlin parts name it. */
    val currentSeries: SeriesContext? get() = seriesContext

    /**
     * The player overlay's previous ([forward] false) and next episode (EpisodeAdvanceAction): the
     * series context moves, [title] shows the episode, [ended], [loading] and [overlay] clear, and
     * [player] plays it from the start. At either end nothing changes.
     */
    fun playAdjacentEpisode(player: PlayerController, title: MutableState<*>, ended: MutableState<*>, loading: MutableState<*>, overlay: MutableState<*>, forward: Boolean) {
        EpisodeAdvanceAction(this, player, title, ended, loading, overlay, if (forward) 1 else 0).invoke()
    }

    // Live TV.
    /** After a preview's playback error: the next channel of the zapping list plays (nextChannel). */
    fun playNext() {
        nextChannel()?.let { playerHolder.playChannel(it) }
    }

    /** The channels of the recent list (addToRecent) that are still listed, the latest first. */
    fun recentChannels(): List<Channel> {
        val byId = repository.liveChannels.associateBy { it.id }
        return store.recentItems.mapNotNull { byId[it] }
    }

    private val epgGuideMutable = MutableStateFlow<Map<String, com.welnozo.player.data.models.EpgChannel>>(emptyMap())
    /** The XMLTV guide by channel id (a channel's tvgId), from the EPG URL of Settings. */
    val epgGuide: StateFlow<Map<String, com.welnozo.player.data.models.EpgChannel>> = epgGuideMutable.asStateFlow()
    private var epgJob: kotlinx.coroutines.Job? = null
    private var epgLoadedAt = 0L

    /**
     * Loads the XMLTV guide (EpgLoadCoroutine) unless it is loading, or was loaded within the EPG
     * refresh hours of Settings (6 by default).
     */
    fun loadEpg() {
        val hours = store.prefs.getInt("iptv_epg_refresh", 6)
        val fresh = epgLoadedAt > 0 && System.currentTimeMillis() - epgLoadedAt < hours * DateUtils.HOUR_IN_MILLIS
        if (fresh || epgJob?.isActive == true) return
        epgJob = viewModelScope.launch {
            val result = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                app.iptv.data.EpgLoadCoroutine(repository, null).invoke(this, null) as app.util.ResultWrapper
            }
            if (result.isSuccess) {
                epgGuideMutable.value = epg.EpgParser.channels
                epgLoadedAt = System.currentTimeMillis()
            }
        }
    }

    /** The programmes of live stream [streamId] from the server's short EPG, in start order. */
    suspend fun shortEpg(streamId: String): List<com.welnozo.player.data.models.EpgProgram> = repository.getShortEpg(streamId)

    // Login and activation.
    /** The device's identity and heartbeat, as the activation names them. */
    val prefs: DeviceIdProvider get() = remoteApi
    /** The stored accounts, as the account picker names the store. */
    val accountRepository: AppPrefs get() = store
    /** True once logged in; the login form then moves on to home. */
    val navigationEvent: StateFlow<Boolean> get() = selectedState

    /** The login form's "Entrar": activates the device for [user] and loads the content it is given. */
    fun login(user: String, pass: String) {
        // Empty fields are refused before any request.
        if (user.isEmpty() || pass.isEmpty()) {
            statusState.value = "Informe o usuario e a senha"
            return
        }
        viewModelScope.launch { ActivateDeviceAction(this@IptvViewModel, user, pass)() }
    }

    /** The account picker's choice. */
    fun login(account: Account) = loginAccount(account)

    /** The picker's new account: activated with [code], and added only when that succeeds. */
    fun addAccount(code: String, user: String, pass: String) =
        LoginAction(this, mutableStateOf(false), store, mutableStateOf(store.accounts))(code, user, pass)

    /** The picker's edit: [account] is activated again and updated only when that succeeds. */
    fun updateAccount(account: Account, code: String, user: String, pass: String) {
        LoginSubmitHandler(account, this, mutableStateOf(null), mutableStateOf(store.accounts), store)(code, user, pass)
    }

    // Series catalogue.
    private val seriesCategoriesMutable = MutableStateFlow<List<Category>>(emptyList())
    /** The series categories (get_series_categories), for the series catalogue's side list. */
    val seriesCategoriesState: StateFlow<List<Category>> = seriesCategoriesMutable.asStateFlow()

    // Player overlay: audio and subtitle buttons.
    /**
     * The next audio track of [tracks] plays (TrackSelectionAction kind 0) and [selection] moves to
     * it, with a message naming it, or saying there is none to switch to; [controls] stay shown.
     */
    fun cycleAudioTrack(player: PlayerController, tracks: MutableState<List<app.iptv.player.TrackInfo>>, selection: androidx.compose.runtime.MutableIntState, controls: MutableState<Boolean>) {
        app.ui.channels.TrackSelectionAction(player, this, tracks, selection, controls, 0).invoke()
    }

    /** The same for subtitles (kind 1), whose cycle passes through off. */
    fun cycleSubtitleTrack(player: PlayerController, tracks: MutableState<List<app.iptv.player.TrackInfo>>, selection: androidx.compose.runtime.MutableIntState, controls: MutableState<Boolean>) {
        app.ui.channels.TrackSelectionAction(player, this, tracks, selection, controls, 1).invoke()
    }

    /** Counts the refreshes that succeeded through CounterIncrementer; nothing reads it. */
    val refreshCounter = MutableStateFlow(0)

    companion object {
        /** Lowercases, trims trailing slashes and drops default ports (80/443) so server URLs can be compared. */
        @JvmStatic
        fun String.normalizeServerUrl(): String {
            var value = trim().lowercase(Locale.ROOT)
            while (value.endsWith("/")) {
                value = value.dropLast(1)
            }

            value = Pattern.compile("^http://([^/:]+):80(/|$)")
                .matcher(value)
                .replaceAll("http://$1$2")

            value = Pattern.compile("^https://([^/:]+):443(/|$)")
                .matcher(value)
                .replaceAll("https://$1$2")

            return value
        }
    }
}
