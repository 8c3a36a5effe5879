/*
 * Only SyncRequester.buildBatch fills this, from the sync table and the server's list.
 */
package app.core.business.ordersync.service.model;

import java.util.HashSet;
import java.util.Set;

/**
 * 一次同步前已知的情况：服务器上已不存在的已同步单号
 */
public class SyncMeta {
    public final Set<String> deletedTrackNos = new HashSet<>();
}
