/*
 * Every send form wraps its code and optional payload in a NavigationTarget and posts it. Most
 * methods are aliases of navigate(int) or navigate(int, Object), so the method name carries no
 * meaning of its own. For example, startForResult posts the same target as navigate.
 */
package belmevo.app.uikit.utils.navigation;

import android.os.Bundle;

import belmevo.app.fundamental.Tools.SingleUIEvent;

/**
 * The navigation requests of a view model, with the send forms the screens use.
 */
public class NavigationEvent extends SingleUIEvent<NavigationTarget> {
    public void navigate(NavigationTarget target) {
        post(target);
    }

    public void navigate(int code) {
        post(new NavigationTarget(code));
    }

    public void navigate(int code, Object payload) {
        post(new NavigationTarget(code, payload));
    }

    public void navigateTo(int code, Object payload) {
        navigate(code, payload);
    }

    public void navigateWithData(int code, Object payload) {
        navigate(code, payload);
    }

    /**
     * The Bundle becomes the target's payload unchanged; receivers must cast it back.
     */
    public void postNavigation(int code, Bundle arguments) {
        navigate(code, arguments);
    }

    public void post(int code) {
        navigate(code);
    }

    public void post(int code, Object payload) {
        navigate(code, payload);
    }

    public void emit(int code) {
        navigate(code);
    }

    public void emitWithData(int code, Object payload) {
        navigate(code, payload);
    }

    public void startForResult(int code) {
        navigate(code);
    }

    /**
     * Sends the same request as navigate; whether a result comes back depends on the navigator
     * handling that code.
     */
    public void startForResult(int code, Bundle arguments) {
        navigate(code, arguments);
    }

    /**
     * Finishes the screen with this result code.
     */
    public void finish(int resultCode) {
        // The result code becomes an Integer payload under FINISH (-1), which BaseNavigator.handle
        // leaves to the activity.
        navigate(NavigationTarget.FINISH, resultCode);
    }
}
