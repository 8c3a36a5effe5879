/*
 * Lets FragmentResultDispatcher reach a parent fragment's view model to deliver results.
 */
package belmevo.app.uikit.framework.toolbox;

/**
 * A fragment that owns a view model.
 */
public interface MVVMViewModelProvider {
    MVVMViewModel getViewModel();
}
