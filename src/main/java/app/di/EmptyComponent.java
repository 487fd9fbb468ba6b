/*
 * Memberless component implementing the view-model binder and generated-component interfaces.
 */
package app.di;

import viewmodel.ViewModelBinder;

import generated.GeneratedComponent;

public final class EmptyComponent implements ViewModelBinder, GeneratedComponent {
}
