/*
 * Inflates a data binding view stub the first time it is needed and returns its binding. Later
 * calls reuse the view that is already inflated.
 */
package base.app.mvvm.support.view;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public final class ViewStubUtils {

    private ViewStubUtils() {
    }

    /**
     * Inflates the stub once and returns the binding of what it inflated.
     */
    public static ViewDataBinding inflate(ViewStubProxy stub) {
        if (!stub.isInflated()) stub.getViewStub().inflate();
        return stub.getBinding();
    }
}
