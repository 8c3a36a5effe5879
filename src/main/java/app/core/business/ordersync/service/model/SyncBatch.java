/*
 * Mutable state shared by the helpers of one round: SyncRequester fills changeSet, syncJsons and
 * updateResponse, RequestHelper sets submitResponse, and QueryHelper sets updateResponse.
 */
package app.core.business.ordersync.service.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import app.core.business.ordersync.api.model.TrackInfoResponse;

/**
 * 一轮同步：要提交的修改、提交时各单号同步 JSON 的快照、两边的服务器返回和写入结果
 */
public class SyncBatch {
    public ChangeSet changeSet = new ChangeSet();
    public SyncMeta meta = new SyncMeta();
    /**
     * Keyed by track number; if a number repeats, the last row read wins.
     */
    public final Map<String, String> syncJsons = new HashMap<>();
    public final Collection<String> localChanged = new HashSet<>();
    public TrackInfoResponse submitResponse;
    public TrackInfoResponse updateResponse;
    public SyncResult result;
}
