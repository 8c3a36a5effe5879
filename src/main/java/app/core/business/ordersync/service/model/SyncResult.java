/*
 * The outcome of one round, grouped by kind: removed, archive-changed, carrier-changed and unread
 * numbers are sets of track numbers, while added and updated rows are kept as models in list
 * order.
 */
package app.core.business.ordersync.service.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belmevo.app.trackingdal.TrackingDALModel;

/**
 * 一轮同步写入本地的变化
 */
public class SyncResult {
    public final Set<String> deleted = new HashSet<>();
    public final List<TrackingDALModel> added = new ArrayList<>();
    public final List<TrackingDALModel> updated = new ArrayList<>();
    public final Set<String> archiveChanged = new HashSet<>();
    public final Set<String> carrierChanged = new HashSet<>();
    public final Set<String> unread = new HashSet<>();
}
