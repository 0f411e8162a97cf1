/*
 * This is a no-argument counterpart of ActionHandler: kind chooses the branch, and the four slots
 * are cast to match it. Kind 0 compares the PIN on every call, whatever its length. Kind 1 removes
 * a channel from the recent list, kind 2 opens a series episode on the player route, and kind 3,
 * set by the PIN constructor, calls a match or mismatch callback.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import app.iptv2.IptvViewModel
import app.ui.channels.EpisodeEntry

import com.welnozo.player.data.models.Channel
import com.welnozo.player.data.models.Series

import java.net.URLEncoder

// kind selects which of the captured actions runs on invoke.
internal class DispatchAction(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val pinInput = secondary as MutableState<String>
                if (pinInput.value == primary as String) {
                    (tertiary as MutableState<AgeGateStep>).value = AgeGateStep.CONFIRM_AGE
                } else {
                    (quaternary as MutableState<Boolean>).value = true
                    pinInput.value = ""
                }
            }
            // Removes the first matching id, writes the list back as JSON under iptv_recent, then
            // reloads it so the screen state matches what was stored. If the id is absent, the
            // list is rewritten unchanged.
            1 -> {
                val channelId = (quaternary as Channel).id
                val viewModel = primary as IptvViewModel
                val prefs = viewModel.store
                val recent = prefs.getRecentIds().toMutableList()
                recent.remove(channelId)
                prefs.sharedPreferences.edit().putString("iptv_recent", prefs.gson.toJson(recent)).apply()
                (secondary as MutableState<List<String>>).value = prefs.getRecentIds()
                (tertiary as MutableState<Channel?>).value = null
                viewModel.showMessage("Removido dos recentes")
            }
            // The view model receives the series and its episode list before navigation.
            2 -> {
                val series = secondary as Series
                val entry = tertiary as EpisodeEntry
                (primary as IptvViewModel).setSeries(series.name, series.cover, entry.episodes, entry.index)
                val episode = entry.episode
                val url = URLEncoder.encode(episode.url, "UTF-8")
                val name = URLEncoder.encode("${series.name} - ${episode.name}", "UTF-8")
                (quaternary as NavController).navigate("player/$url/$name/series")
            }
            else -> {
                val onResult = if ((secondary as MutableState<String>).value == primary as String) tertiary else quaternary
                (onResult as () -> Unit).invoke()
            }
        }
    }

    constructor(
        viewModel: IptvViewModel,
        channel: Channel,
        recentIds: MutableState<List<String>>,
        selectedChannel: MutableState<Channel?>,
    ) : this(viewModel, recentIds, selectedChannel, channel, 1)

    constructor(
        expectedPin: String,
        onMatch: () -> Unit,
        onMismatch: () -> Unit,
        pinInput: MutableState<String>,
    ) : this(expectedPin, pinInput, onMatch, onMismatch, 3)
}
