/*
 * Runnable that a version source runs when its version info changes. If a latest version exists,
 * it stores that version's md5 as a query parameter on the entrance config control and then
 * fetches the remote config again. A null version changes nothing.
 */
package belmevo.app.commonbusinesslayer.entrance;

import belmevo.app.commonbusinesslayer.VersionControl.VersionController;
import belmevo.app.commonbusinesslayer.VersionControl.VersionInfo;

class ConfigUpdateTask implements Runnable {
    final EntranceConfigControl control;
    final VersionController versionSource;

    ConfigUpdateTask(EntranceConfigControl control, VersionController versionSource) {
        this.control = control;
        this.versionSource = versionSource;
    }

    @Override
    public void run() {
        VersionInfo versionModel = versionSource.getLatestVersion();
        if (versionModel != null) {
            //更新URL后缀
            control.putQueryParam("md5", versionModel.getMd5());
            //重新拉取远程配置
            control.refresh();
        }
    }
}
