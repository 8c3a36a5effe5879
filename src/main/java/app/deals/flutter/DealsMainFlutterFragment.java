/*
 * Hosts a Flutter page inside a themed layout and slides the activity's bottom navigation when
 * Flutter asks for it. onCreateView settles an engine id, either restored from saved state or
 * freshly made. onViewCreated binds the unread counter to the engine manager's store and adds a
 * ContainerFragment for the current entrance route, unless one is already there. Between onResume
 * and onPause the fragment is a listener of HiddenTabBarObserver, so each hide or show message
 * reaches onHiddenChanged. The engine id is written back in onSaveInstanceState, so a recreated
 * fragment reuses it.
 */
package app.deals.flutter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import common.base.tools.log.AppLogger;
import app.main.ui.deals.IdResources;
import core.base.ui.res.LayoutResources;
import app.main.ui.deals.ThemeStyles;
import app.deals.flutter.tabbar.HiddenTabBarObserver;

import belmevo.app.commonbusinesslayer.entrance.RouteConfig;
import belmevo.app.fundamental.Tools.store.KeyValueStore;
import belmevo.app.ui.flutter.common.ContainerFragment;
import belmevo.app.ui.flutter.common.engine.FlutterEngineManager;
import belmevo.app.uikit.databinding.observable.toolbox.UnreadObservableInt;
import belmevo.app.uikit.widget.coordinator.BottomNavigationBehavior;

public class DealsMainFlutterFragment extends Fragment implements HiddenTabBarObserver.OnHiddenChangedListener {
    /**
     * Marked read on every resume and bound to the engine store under "Deals" in onViewCreated.
     */
    private final UnreadObservableInt unreadCount = new UnreadObservableInt();
    /**
     * Set once per fragment instance, then passed to ContainerFragment and saved across
     * recreation.
     */
    private String engineId;

    /**
     * Acts only when the view's CoordinatorLayout params carry a BottomNavigationBehavior, and
     * skips the slide when the behavior already reports the target state. The cast throws
     * ClassCastException if the view is not a CoordinatorLayout child.
     */
    private void animateBottomNavigation(boolean hidden, View relatedView) {
        CoordinatorLayout.LayoutParams bottomNavigationLayoutParams = ((CoordinatorLayout.LayoutParams) relatedView.getLayoutParams());
        if (bottomNavigationLayoutParams.getBehavior() instanceof BottomNavigationBehavior) {
            BottomNavigationBehavior behavior = (BottomNavigationBehavior) bottomNavigationLayoutParams.getBehavior();
            // State 1: already slid down, state 2: already slid up
            if (hidden && behavior.getScrollState() != BottomNavigationBehavior.STATE_SLID_DOWN) {
                behavior.slideDown(relatedView);
            } else if (!hidden && behavior.getScrollState() != BottomNavigationBehavior.STATE_SLID_UP) {
                behavior.slideUp(relatedView);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        {
            // Cloning the inflater with this theme wrapper makes the page layout resolve its
            // attributes from the deals style rather than the activity theme.
            LayoutInflater themedInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), ThemeStyles.YQ_Theme_MaterialComponents_DealsMainFlutter));
            if (savedInstanceState != null) {
                engineId = savedInstanceState.getString("engineId");
            }
            // isEmpty covers both a null and an empty id. A fresh fragment takes the current
            // millisecond clock as text, and a surviving instance keeps its earlier value.
            if (TextUtils.isEmpty(engineId)) {
                engineId = String.valueOf(System.currentTimeMillis());
            }
            return themedInflater.inflate(LayoutResources.page_deals_main_flutter, container, false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // With no view there is nothing on screen to accompany, so hide and show messages are
        // ignored.
        if (getView() != null) {
            animateBottomNavigation(hidden, getActivity().findViewById(IdResources.bottom_navigation));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with addListener in onResume, so only a resumed fragment reacts to tab bar
        // messages.
        HiddenTabBarObserver.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        unreadCount.markRead();
        // The listener set is a HashSet, so a repeated resume without a pause adds nothing twice.
        HiddenTabBarObserver.getInstance().addListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key must match the one read in onCreateView.
        outState.putString("engineId", engineId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FlutterEngineManager flutterEngineManager = FlutterEngineManager.getInstance();
        KeyValueStore store = flutterEngineManager.getStore();

        unreadCount.bind(store, getLifecycle(), "Deals");
        // A restored container keeps its route and engine; replacing it would destroy that engine.
        if (getChildFragmentManager().findFragmentById(IdResources.flutterContainer) != null) {
            return;
        }
        // With no current entrance, no container is added and only an error is logged.
        RouteConfig.MainEntry mainEntry = flutterEngineManager.getEntranceControl().getCurrentEntrance();
        if (mainEntry != null) {
            String homeRoute = mainEntry.getRoute();
            getChildFragmentManager().beginTransaction().replace(IdResources.flutterContainer,
                    ContainerFragment.newInstance(engineId, homeRoute))
                    .commit();
            return;
        }
        AppLogger.logError("DealsMainFlutterFragment", "首页路由配置为空");
    }

}
