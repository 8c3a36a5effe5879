/*
 * Both values are fixed at construction, so a listener reads the status first and only then the
 * result.
 */
package app.core.business.ordersync.service.model;

/**
 * 全量同步的状态：1 完成，-1 失败；结果只在完成时有
 */
public class SyncStatusEvent {
    private final int status;
    private final SyncResult result;

    public SyncStatusEvent(int status, SyncResult result) {
        this.status = status;
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public SyncResult getResult() {
        return result;
    }
}
