package app.ordersync.service;

import app.core.business.ordersync.service.model.SyncBatch;
import common.base.tools.log.AppLogger;

class SubmitRunnable implements Runnable {
    final OrderSyncManager manager;

    SubmitRunnable(OrderSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        SyncBatch batch = manager.buildModifyRequest();
        if (batch != null) {
            AppLogger.log(OrderSyncManager.TAG, "提交修改请求");
            // If a batch is still running, the submit is retried after submitDelay rather than
            // dropped.
            if (!manager.orderTask.submit(batch)) {
                manager.scheduleSync();
            }
        }
    }
}
