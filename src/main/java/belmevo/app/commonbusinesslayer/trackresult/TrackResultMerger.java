/*
 * Applies a batch of tracking responses to the locally stored tracking models and saves them. For
 * each commit it finds the stored model and the original request by number, and skips the commit
 * if either is missing. It then records a failure code, or copies the new result, carriers, latest
 * event and track time into the model. Carrier user flags are reconciled with what the request
 * marked, and unread state is updated by comparing the new result with the previously stored JSON.
 * All touched models are written back in one updateExisting call and returned.
 */
package belmevo.app.commonbusinesslayer.trackresult;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import common.base.tools.log.AppLogger;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResultCommit;
import belmevo.app.commonbusinesslayer.TrackStateUtils;
import belmevo.app.commonbusinesslayer.track.result.TrackRequest;
import belmevo.app.fundamental.Tools.DateTools;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

/**
 * 将追踪结果对象模型更新
 */
public class TrackResultMerger {
    public static final String TAG = TrackResultMerger.class.getName();
    private final TrackingDALRealmManager trackingDal;

    public TrackResultMerger(TrackingDALRealmManager trackingDal) {
        this.trackingDal = trackingDal;
    }


    /**
     * 合并请求结果
     *
     * @param trackRet       请求返回码
     * @param commits 请求返回值
     * @param requests       所有请求
     * @return 合并之后的追踪model
     */
    public List<TrackingDALModel> mergeTrackResults(int trackRet, List<TrackResultCommit> commits, Map<String, TrackRequest> requests) {
        // Collects only numbers that still have a local record and a matching request. This same
        // list is passed to updateExisting and returned.
        List<TrackingDALModel> trackingDALModelList = new ArrayList<>();
        for (TrackResultCommit commit : commits) {
            String number = commit.getNumber();
            // 找数据库里的追踪模型
            TrackingDALModel model = trackingDal.findByTrackNo(number);
            if (model == null) { //当下载结果返回时，该记录可能被用户从列表删除了
                AppLogger.info(TAG, "历史记录已被删除 单号:%s", commit.getNumber());
                continue;
            }

            // Commits and requests are matched through the same tracking number.
            TrackRequest request = requests.get(number);
            if (request == null) {
                AppLogger.error(TAG, "找不到请求模型 单号:%s", commit.getNumber());
                continue;
            }

            // Added before the success check, so models that only receive a failure code are also
            // saved and returned.
            trackingDALModelList.add(model);

            //如果请求结果并不顺利，简单标注错误码即可
            if (trackRet <= 0) {
                //已经查询成功过的模型，不更新trackRet
                if (model.getTrackRet() != null && model.getTrackRet() == 1) {
                    // A model that already has trackRet 1 keeps it when a later batch fails; for
                    // example trackRet -1 leaves 1 in place.
                    continue;
                }
                // Otherwise the non-positive code is stored and the previous result fields stay as
                // they were.
                model.setTrackRet(trackRet);
                continue;
            }

            // Any positive trackRet is stored on the model as 1.
            model.setTrackRet(1);
            TrackResult vsTrackResult = commit.getTrackResult(); //可能为null
            TrackResult oldTrackResult = null; //追踪结果可能已经存在本地数据库
            if (model.getTrackResult() != null) {
                // The old result is parsed before the JSON field is overwritten below, so
                // updateUnreadState can compare old and new carriers and delivered states.
                oldTrackResult = new Gson().fromJson(model.getTrackResult(), TrackResult.class);
            }

            //----------处理追踪结果为空----------
            if (vsTrackResult == null) {
                //追踪结果为空，直接将相关字段置空
                model.setTrackResult(null);
                // A null result clears the state, carriers and user flags. Track time and unread
                // fields keep their previous values.
                model.setPackageState(0);
                model.setFirstCarrier(0);
                model.setSecondCarrier(0);
                model.setFirstCarrierUser(false);
                model.setSecondCarrierUser(false);
                model.setLatestEvent(null);
            }
            else {
                model.setTrackResult(new Gson().toJson(vsTrackResult, TrackResult.class));
                model.setPackageState(vsTrackResult.getPackageState());
                model.setFirstCarrier(vsTrackResult.getFirstCarrier());
                model.setSecondCarrier(vsTrackResult.getSecondCarrier());

                // Reads the model's previous user flags, which nothing before this point has
                // changed.
                updateCarrierUsers(request, vsTrackResult, model);

                TrackResult.Event latestEvent = vsTrackResult.getLatestEvent();
                if (latestEvent != null) {
                    model.setLatestEvent(new Gson().toJson(latestEvent));
                } else {
                    model.setLatestEvent(null);
                }
                // Track time is the latest valid time among the result's three time strings.
                model.setTrackTime(latestTrackTime(vsTrackResult));
                // Receives the result parsed before the overwrite, not the model's new JSON.
                updateUnreadState(vsTrackResult, oldTrackResult, model);

            }
            // Copied for both null and non-null results; failed batches skip this through
            // continue.
            model.setSpecialEvent(commit.getSpecialEvent());
        }

        // A single batch write. An empty list still makes the call, with an empty array.
        trackingDal.updateExisting(trackingDALModelList.toArray(new TrackingDALModel[]{}));

        return trackingDALModelList;
    }

    /**
     * 根据查询是否有单独运输商参数，更新用户标记；同时，如果后台返回值改变，则会被记录到日志
     */
    private static void updateCarrierUsers(TrackRequest request, TrackResult trackResult,
                                           TrackingDALModel model) {

        // Requested and returned carriers are compared by value. The model's earlier flags are
        // captured first, so that when carriers are swapped the earlier flag can be copied across.
        int reqFisCarrier = request.getFirstCarrier();
        int reqSecCarrier = request.getSecondCarrier();

        int rspFisCarrier = trackResult.getFirstCarrier();
        int rspSecCarrier = trackResult.getSecondCarrier();

        boolean isLastFirstCarrierManual = model.isFirstCarrierUser();
        boolean isLastSecCarrierManual = model.isSecondCarrierUser();

        // Flags are rewritten only when the request marked a carrier as user-chosen. Otherwise
        // they stay as they were and mismatches are only logged.
        if (request.isFirstCarrierUser() || request.isSecondCarrierUser()) {
            // A response carrier of 0 clears its flag.
            if (rspFisCarrier == 0) {
                model.setFirstCarrierUser(false);
            } else if (rspFisCarrier == reqFisCarrier) {
                // A matching carrier that the request did not mark leaves the model's flag
                // unchanged.
                if (request.isFirstCarrierUser()) {
                    model.setFirstCarrierUser(true);
                }
            } else if (rspFisCarrier == reqSecCarrier) {
                if (request.isSecondCarrierUser()) {
                    model.setFirstCarrierUser(true);
                } else {
                    model.setFirstCarrierUser(isLastSecCarrierManual);
                }
            } else {
                // A returned carrier that the request did not name clears the flag.
                model.setFirstCarrierUser(false);
            }

            // The second carrier follows the same rules with the roles mirrored.
            if (rspSecCarrier == 0) {
                model.setSecondCarrierUser(false);
            } else if (rspSecCarrier == reqSecCarrier) {
                if (request.isSecondCarrierUser()) {
                    model.setSecondCarrierUser(true);
                }
            } else if (rspSecCarrier == reqFisCarrier) {
                if (request.isFirstCarrierUser()) {
                    model.setSecondCarrierUser(true);
                } else {
                    model.setSecondCarrierUser(isLastFirstCarrierManual);
                }
            } else {
                model.setSecondCarrierUser(false);
            }
            return;
        }

        /////记录日志：用户未修改运输商，但后台返回的运输商与请求不一致
        if (reqFisCarrier != 0 && reqFisCarrier != rspFisCarrier) {
            String data = new Gson().toJson(trackResult);
            AppLogger.error(TAG, "当次查询用户无修改，但是返回的第一运输商改变,单号:%s,请求:%d,当前数据库:%d,返回:%d,完整结果:%s", request.getNumber(),
                    reqFisCarrier, model.getFirstCarrier(), rspFisCarrier, data);
        }
        if (reqSecCarrier != 0 && reqSecCarrier != rspSecCarrier) {
            String data = new Gson().toJson(trackResult);
            AppLogger.error(TAG, "当次查询用户无修改，但是返回的第二运输商改变,单号:%s,请求:%d,当前数据库:%d,返回:%d,完整结果:%s", request.getNumber(),
                    reqSecCarrier, model.getSecondCarrier(), rspSecCarrier, data);
        }
    }

    /**
     * 更新未读事件
     */
    private static void updateUnreadState(TrackResult vsTrackResult, TrackResult oldTrackResult, TrackingDALModel model) {
        // The only caller passes a non-null result.
        if (vsTrackResult == null) {
            return;
        }

        // The event hash is taken only when a latest event exists; otherwise it is null.
        Integer vsLatestHash = vsTrackResult.getLatestEvent() != null ? vsTrackResult.getLatestEventHash() : null;
        int vsFisCarrier = vsTrackResult.getFirstCarrier();
        int vsSecCarrier = vsTrackResult.getSecondCarrier();
        Date vsTrackTime = latestTrackTime(vsTrackResult);
        boolean vsFirIsDelivered = TrackStateUtils.isDelivered(vsTrackResult.getFirstState());
        boolean vsSecIsDelivered = TrackStateUtils.isDelivered(vsTrackResult.getSecondState());

        // With no old result, the old carriers are 0 and not delivered, so any non-zero new
        // carrier counts as a carrier change below.
        int oldFirCarrier = 0, oldSecCarrier = 0;
        boolean oldFirIsDelivered = false, oldSecIsDelivered = false;
        if (oldTrackResult != null) {
            oldFirCarrier = oldTrackResult.getFirstCarrier();
            oldSecCarrier = oldTrackResult.getSecondCarrier();

            oldFirIsDelivered = TrackStateUtils.isDelivered(oldTrackResult.getFirstState());
            oldSecIsDelivered = TrackStateUtils.isDelivered(oldTrackResult.getSecondState());
        }

        //是否有新事件
        boolean hasNewEvents = TrackStateUtils.hasNewEvents(
                model.getLatestUnreadEventHash(), model.getLatestUnreadTrackTime(), oldFirCarrier, oldSecCarrier,
                oldFirIsDelivered, oldSecIsDelivered,
                vsLatestHash, vsTrackTime, vsFisCarrier, vsSecCarrier,
                vsFirIsDelivered, vsSecIsDelivered);
        // New events can only mark the model unread; this method never marks it read.
        if (hasNewEvents) {
            //设置为未读
            model.setHadRead(false);
        }

        //运输商没有更新的情况下，未读hash只覆盖一次
        if (vsFisCarrier != oldFirCarrier || vsSecCarrier != oldSecCarrier) {
            //运输商更新了
            model.setLatestUnreadEventHash(null);
            // Clearing both fields lets the block below store the new hash even without new
            // events.
            model.setLatestUnreadTrackTime(null);
        }


        // The stored unread hash is replaced when there are new events or when it is null or 0.
        // Otherwise the first unread hash is kept, so updates under the same carriers do not
        // overwrite it.
        if (hasNewEvents || model.getLatestUnreadEventHash() == null || model.getLatestUnreadEventHash() == 0) {
            // A null or 0 new hash never overwrites, so after a carrier change the fields can stay
            // cleared.
            if (vsLatestHash != null && vsLatestHash != 0) {
                model.setLatestUnreadEventHash(vsLatestHash);
                model.setLatestUnreadTrackTime(vsTrackTime);
            }
        }
    }

    /**
     * 用于更新时间字段
     */
    private static Date latestTrackTime(TrackResult trackResult) {
        if (trackResult == null) {
            return null;
        }
        // 0 means no valid time has been found yet.
        long timeLatest = 0;
        // Candidates are the overall time and the first and second carriers' times.
        final String[] timeSources = new String[]{trackResult.getTrackTime(), trackResult.getFirstTrackTime(), trackResult.getSecondTrackTime()};
        final long invalidTime = DateTools.INVALID_DATE.getTime();
        for (String timeSource : timeSources) {
            // Results equal to DateTools.INVALID_DATE are skipped. For example, times of 1000 ms
            // and 3000 ms plus one invalid time give 3000.
            long itemTime = DateTools.parse(timeSource).getTime();
            if (itemTime != invalidTime && itemTime > timeLatest) {
                timeLatest = itemTime;
            }
        }

        // Only times after the epoch can win, because the comparison starts from 0. Null means
        // none qualified.
        return timeLatest != 0 ? new Date(timeLatest) : null;
    }
}
