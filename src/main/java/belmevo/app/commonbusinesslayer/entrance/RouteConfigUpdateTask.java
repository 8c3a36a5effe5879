package belmevo.app.commonbusinesslayer.entrance;

/**
 * Runs on each version update. It sends the latest config version's md5 as the "md5" query parameter
 * and then refreshes the route config.
 */
class RouteConfigUpdateTask implements Runnable {
    final RouteControl routeControl;
    final belmevo.app.commonbusinesslayer.VersionControl.VersionController versionControl;

    RouteConfigUpdateTask(RouteControl routeControl, belmevo.app.commonbusinesslayer.VersionControl.VersionController versionControl) {

        this.routeControl = routeControl;
        this.versionControl = versionControl;
    }

    @Override
    public void run() {
        final belmevo.app.commonbusinesslayer.VersionControl.VersionInfo latestVersion = versionControl.getLatestVersion();
        // Without version info the refresh is skipped entirely.
        if (latestVersion != null) {
            final String md5 = latestVersion.getMd5();
            routeControl.putQueryParam("md5", md5);
            routeControl.refresh();
        }
    }
}
