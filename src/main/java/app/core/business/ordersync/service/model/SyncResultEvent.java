/*
 * Pairs an action code with the round's result; both are fixed at construction.
 */
package app.core.business.ordersync.service.model;

/**
 * 同步写入完成：0 全量同步，1 提交修改，3 删除
 */
public class SyncResultEvent {
    private final int action;
    private final SyncResult result;

    public SyncResultEvent(int action, SyncResult result) {
        this.action = action;
        this.result = result;
    }
}
