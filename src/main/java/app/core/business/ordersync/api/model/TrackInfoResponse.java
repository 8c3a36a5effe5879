/*
 * Plain public fields. A new instance starts with an empty map and an empty list, and
 * RequestHelper uses such an instance as the answer to an empty submission.
 */
package app.core.business.ordersync.api.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务器返回的单号（按单号）和已删除的单号
 */
public class TrackInfoResponse {
    public Map<String, TrackInfo> trackInfos = new HashMap<>();
    public Collection<String> deletedTrackNos = new ArrayList<>();
}
