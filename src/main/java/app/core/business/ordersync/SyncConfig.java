package app.core.business.ordersync;

/**
 * 单号同步的延迟（毫秒）：本地修改后多久提交，同步失败后多久重试
 */
public class SyncConfig {
    private final int retryDelay;
    private final int failureDelay;

    public SyncConfig(int retryDelay, int failureDelay) {
        this.retryDelay = retryDelay;
        this.failureDelay = failureDelay;
    }

    public int getRetryDelay() {
        return retryDelay;
    }

    public int getFailureDelay() {
        return failureDelay;
    }
}
