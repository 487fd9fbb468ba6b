/*
 * Collects the provider flow for the value provided under the "DialingViewModel" key into a
 * ViewModelAction, then collects the repository's messages through an adapter bound to this scope.
 * The two collections are suspending calls made in order, so the second starts only after the
 * first returns.
 */
package app.handshake

import app.bluetooth.mapper.FlowCollectorAdapter
import app.bluetooth.mapper.ProviderFlow
import app.bluetooth.mapper.ViewModelAction
import app.provider.DependencyProvider
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectDialingViewModel(
    factory: DependencyProvider,
    viewModel: DialingViewModel
) {
    val deviceId = factory.provide("DialingViewModel")

    ProviderFlow(deviceId).collect(ViewModelAction(viewModel, 4))

    // Runs once the provider flow above has completed
    viewModel.networkRepository.messages.collect(
        FlowCollectorAdapter(this, 6, viewModel)
    )
}
