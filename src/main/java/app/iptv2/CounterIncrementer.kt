/*
 * Refreshes the repository and raises refreshCounter by one only when the returned Result
 * succeeds.
 */
package app.iptv2

class CounterIncrementer(private val vm: IptvViewModel) {

    suspend operator fun invoke() {
        val status = vm.repository.refresh()
        if (status.isSuccess) {
            val current = vm.refreshCounter.value
            vm.refreshCounter.value = current + 1
        }
    }
}
