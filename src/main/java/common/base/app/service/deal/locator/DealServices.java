package common.base.app.service.deal.locator;

import android.content.Context;

import common.base.tools.context.ApplicationContextProvider;

import belmevo.app.commonbusinesslayer.deal.site.SiteManager;

/**
 * The deals services shared by the deals screens.
 */
public final class DealServices {
    private static DealServices instance;

    private final SiteManager siteManager;

    private DealServices(Context context) {
        siteManager = new SiteManager(context.getSharedPreferences("deals_site", Context.MODE_PRIVATE));
    }

    public static synchronized DealServices getInstance() {
        if (instance == null) {
            instance = new DealServices(ApplicationContextProvider.getContext());
        }
        return instance;
    }

    public SiteManager getSiteManager() {
        return siteManager;
    }
}
