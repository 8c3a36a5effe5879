/*
 * Base view model that a screen drives through two paths: launch arguments go through onCreate,
 * then initialize, then onInit, and the result decides whether the screen stays open; lifecycle
 * callbacks reach it as a DefaultLifecycleObserver. It owns three event objects that the views
 * observe. Navigation requests, messages and refresh counts all leave through these objects.
 * onAttach must run before anything reads getLifecycle, because the owner is stored only there.
 */
package belmevo.app.uikit.framework.toolbox;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.utils.navigation.NavigationEvent;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

/**
 * The base view model of an MVVMActivity. It follows the activity's lifecycle; screens read its
 * events under several names (navigator, navigation and navigationEvent are one event, as are
 * messageEvent, messenger, messages and errorEvent, and onDataRefresh and events).
 */
public class MVVMViewModel implements DefaultLifecycleObserver {
    public final NavigationEvent navigationEvent = new NavigationEvent();
    public final NavigationEvent navigator = navigationEvent;
    public final NavigationEvent navigation = navigationEvent;
    public final MessageEvent messageEvent = new MessageEvent();
    public final MessageEvent messenger = messageEvent;
    public final MessageEvent messages = messageEvent;
    public final MessageEvent errorEvent = messageEvent;
    /**
     * RefreshEvent gets messageEvent itself, so showMessage on onDataRefresh reaches the same
     * observers as messageEvent.show, while its change counter stays separate.
     */
    public final RefreshEvent onDataRefresh = new RefreshEvent(messageEvent);
    public final RefreshEvent events = onDataRefresh;
    /**
     * Null until onAttach stores it; nothing here clears it again.
     */
    private LifecycleOwner lifecycleOwner;

    public SingleUIEvent<NavigationTarget> getNavigationEvent() {
        return navigationEvent;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public Lifecycle getLifecycle() {
        // Dereferences the stored owner, so calling this before onAttach throws
        // NullPointerException.
        return lifecycleOwner.getLifecycle();
    }

    /**
     * The launch arguments (the CONTEXT extra, else the intent's extras) and the intent; false
     * ends the screen. Screens override this or initialize or onInit.
     */
    public boolean onCreate(Bundle arguments, Intent intent) {
        // Each level only delegates downward, so a screen may override any one of the three.
        // Overriding a higher level without calling super skips the lower ones.
        return initialize(arguments, intent);
    }

    public boolean initialize(Bundle arguments, Intent intent) {
        return onInit(arguments, intent);
    }

    public boolean onInit(Bundle arguments, Intent intent) {
        return true;
    }

    /**
     * Called once the view model belongs to its screen, before the views are made.
     */
    public void onAttach(LifecycleOwner owner) {
        // Stored before onBind runs, so an onBind override can already use getLifecycleOwner and
        // getLifecycle.
        lifecycleOwner = owner;
        onBind(owner);
    }

    public void onBind(LifecycleOwner owner) {
    }

    /**
     * Called after the saved fields came back.
     */
    public void onRestore(LifecycleOwner owner) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * These overloads differ from onCreate(Bundle, Intent) only by parameter type; they are empty
     * so subclasses override just the lifecycle steps they need.
     */
    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }
}
