/*
 * Logs in to an Xtream server with the given credentials, then publishes repository state and
 * loads channels, or posts the failure message. The loading flag and connecting label are set for
 * the duration.
 */
package app.iptv2

public suspend fun connectCoroutine(
    viewModel: IptvViewModel,
    username: String,
    password: String,
    serverUrl: String,
) {
    viewModel.loadingMutable.value = true
    viewModel.connectingLabelMutable.value = "Conectando..."
    try {
        // Saved before loading, so the credentials persist even when connecting fails.
        viewModel.store.saveLastLogin(serverUrl, username, password)
        val result = viewModel.repository.loadFromXtream(serverUrl, username, password)
        val failure = result.exceptionOrNull()
        if (failure == null) {
            viewModel.publishRepositoryState()
            viewModel.selectedMutable.value = true
            viewModel.postStatus("Conectado com sucesso")
            viewModel.loadChannels()
        } else {
            viewModel.postStatus(failure.message ?: "Nao foi possivel conectar. Verifique seus dados")
        }
    } catch (exc: Exception) {
        viewModel.postStatus(exc.message ?: "Erro de conexao")
    }
    viewModel.loadingMutable.value = false
    viewModel.connectingLabelMutable.value = null
}
