package belmevo.app.commonbusinesslayer.entrance;

/**
 * Runs on each version update. It sends the current app version's md5 as the "md5" query parameter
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
        final belmevo.app.commonbusinesslayer.VersionControl.VersionInfo appVersion = versionControl.getLatestVersion();
        // Without version info the refresh is skipped entirely.
        if (appVersion != null) {
            final String md5 = appVersion.getMd5();
            routeControl.putQueryParam("md5", md5);
            routeControl.refresh();
        }
    }
}
