/*
 * Empties the channel list, so observers see no stale channels, then publishes one category's
 * channels.
 */
package app.iptv2

class ChannelListLoader(
    private val vm: IptvViewModel,
    private val categoryId: String
) {

    suspend operator fun invoke() {
        vm.channelsState.value = emptyList()
        val channels = vm.repository.getChannels(categoryId)
        vm.channelsState.value = channels
    }
}
