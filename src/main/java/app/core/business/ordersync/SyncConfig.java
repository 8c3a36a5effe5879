/*
 * Holds the two sync delays in milliseconds, fixed at construction; no range check is made, so
 * callers must supply non-negative values.
 */
package app.core.business.ordersync;

/**
 * 单号同步的延迟（毫秒）：本地修改后多久提交，同步失败后多久重试
 */
public class SyncConfig {
    private final int submitDelay;
    private final int failureDelay;

    public SyncConfig(int submitDelay, int failureDelay) {
        this.submitDelay = submitDelay;
        this.failureDelay = failureDelay;
    }

    public int getSubmitDelay() {
        return submitDelay;
    }

    public int getFailureDelay() {
        return failureDelay;
    }
}
