/*
 * Holds one process-wide set of deals services that all share the private preferences file
 * "deals_site". getInstance creates the set on its first call, using ApplicationContextProvider's
 * context, and only the SiteManager is built at that point. The entrance, route, config and
 * version objects are built together on the first call to getEntranceControl, or to any getter
 * that delegates to it, and are reused after that. Every getter is synchronized, so one thread
 * builds the set and the others see it complete.
 */
package common.base.app.service.deal.locator;

import android.content.Context;
import android.content.SharedPreferences;

import common.base.tools.context.ApplicationContextProvider;

import base.app.framework.storage.PreferenceStore;
import belmevo.app.application.YQApplication;
import belmevo.app.commonbusinesslayer.VersionControl.VersionController;
import belmevo.app.commonbusinesslayer.deal.site.SiteManager;
import belmevo.app.commonbusinesslayer.entrance.DealsCodeStore;
import belmevo.app.commonbusinesslayer.entrance.EntranceConfigControl;
import belmevo.app.commonbusinesslayer.entrance.EntranceControl;
import belmevo.app.commonbusinesslayer.entrance.RouteControl;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;

/**
 * The deals services shared by the deals screens.
 */
public final class DealServices {
    private static DealServices instance;

    private final SharedPreferences preferences;
    private final SiteManager siteManager;
    private RouteControl routeControl;
    private EntranceControl entranceControl;
    private EntranceConfigControl configControl;
    private VersionController versionController;

    private DealServices(Context context) {
        preferences = context.getSharedPreferences("deals_site", Context.MODE_PRIVATE);
        siteManager = new SiteManager(preferences);
    }

    public static synchronized DealServices getInstance() {
        if (instance == null) {
            // Needs ApplicationContextProvider.init to have run, because the constructor reads its
            // context.
            instance = new DealServices(ApplicationContextProvider.getContext());
        }
        return instance;
    }

    public SiteManager getSiteManager() {
        return siteManager;
    }

    /**
     * Built on first use from the cached (else bundled) configs; a version check then fetches the
     * remote ones.
     */
    public synchronized EntranceControl getEntranceControl() {
        if (entranceControl == null) {
            // Build order matters: the version controller comes first because the config and route
            // controls take it, and check runs last, once every object that takes the controller
            // exists.
            NetworkManager network = YQApplication.getInstance().getComponent().getNetworkManager();
            versionController = new VersionController(network);
            configControl = new EntranceConfigControl(siteManager, network, versionController);
            routeControl = new RouteControl(new PreferenceStore(preferences), network, versionController);
            entranceControl = new EntranceControl(configControl, routeControl, new DealsCodeStore(preferences));
            versionController.check();
        }
        return entranceControl;
    }

    public synchronized RouteControl getRouteControl() {
        // Called only for its side effect of building routeControl along with the rest, so the
        // field returned here is never null.
        getEntranceControl();
        return routeControl;
    }

    public synchronized EntranceConfigControl getEntranceConfigControl() {
        getEntranceControl();
        return configControl;
    }

    public synchronized VersionController getVersionController() {
        getEntranceControl();
        return versionController;
    }
}
