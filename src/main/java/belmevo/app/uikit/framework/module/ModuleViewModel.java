/*
 * Holds one module's data, whose changes make the search screen rebuild its rows, and the event it
 * uses to ask for navigation.
 */
package belmevo.app.uikit.framework.module;

import androidx.databinding.ObservableField;

import belmevo.app.uikit.utils.navigation.NavigationEvent;

/**
 * The view model of one module of a page: its data and its navigation requests.
 */
public class ModuleViewModel<T> {
    public final ObservableField<T> data = new ObservableField<>();
    public final NavigationEvent navigator = new NavigationEvent();
}
