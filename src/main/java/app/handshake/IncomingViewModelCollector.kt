/*
 * Collects the provider flow for the value provided under the "IncomingViewModel" key into a
 * ViewModelAction, inside the caller's coroutine.
 */
package app.handshake

import app.bluetooth.mapper.ProviderFlow
import app.bluetooth.mapper.ViewModelAction
import app.provider.DependencyProvider

suspend fun collectIncomingViewModel(
    factory: DependencyProvider,
    viewModel: IncomingViewModel
) {
    ProviderFlow(factory.provide("IncomingViewModel")).collect(ViewModelAction(viewModel, 5))
}
