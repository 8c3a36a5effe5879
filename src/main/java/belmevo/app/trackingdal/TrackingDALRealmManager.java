/*
 * Realm repository for TrackingDALModel rows that adds lookups by tracking number, archived and
 * unarchived lists, and an in-place reset of a row's tracking data. Lookups return detached copies
 * through the base-class copy helpers. The list methods each run one of the two query transforms
 * in this package.
 */
package belmevo.app.trackingdal;

import common.base.tools.log.AppLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import belmevo.app.fundamental.Tools.realm.RealmRepository;

/**
 * 物流表的realm管理器
 */

public class TrackingDALRealmManager extends RealmRepository<TrackingDALModel>{

    /**
     * A detached copy of the stored row, or null for an unknown number.
     */
    public TrackingDALModel findByTrackNo(String trackNo) {
        return copyModel(findByKey(trackNo));
    }

    public List<TrackingDALModel> getModelListByTrackNoList(List<String> list) {
        try {
            // Any failure, including one from the key lookup, is logged and returned as an empty
            // list, so callers cannot tell an error from no matches.
            return copyList(findByKeys(list));
        } catch (Exception e) {
            AppLogger.error("TrackingDALRealmManager", "getModelListByTrackNoList异常：%s", e);
            return new ArrayList<>();
        }
    }

    //未归档数据，按最新更新时间倒序
    public List<TrackingDALModel> getUnarchivedModels() {
        return transformToList(new UnarchivedTrackingQuery(this));
    }

    //已归档数据，按最新更新时间倒序
    public List<TrackingDALModel> getArchivedModels() {
        return transformToList(new ArchivedTrackingQuery(this));
    }

    /**
     * Changes and returns the same instance, keeping trackNo, trackInfoID, latestUnreadEventHash
     * and latestUnreadTrackTime. If the model is managed by Realm, the call must run inside a
     * write transaction.
     */
    public TrackingDALModel resetModel(TrackingDALModel model) {
        //各字段恢复默认值

        //承运商重置为0
        model.setFirstCarrier(0);
        model.setSecondCarrier(0);
        //自定义名称赋值为null
        model.setTrackNoAlias(null);

        //物流状态恢复为默认值0
        model.setPackageState(0);
        //执行结果重置为null
        model.setTrackRet(null);
        //最新事件重置
        model.setLatestEvent(null);
        //标签重置
        model.setSpecialEvent(null);
        //详情重置
        model.setTrackResult(null);
        //TrackStateType赋值为2
        model.setTrackStateType(2);
        //是否已读赋值为true
        model.setHadRead(true);
        //最新更新时间设为当前时间
        model.setLatestUpdateTime(new Date(System.currentTimeMillis()));
        //时间重置
        model.setTrackTime(null);
        //不显示翻译结果
        model.setShowTranslateResult(false);
        //取消归档
        model.setArchived(false);

        //非用户自定义承运商
        model.setFirstCarrierUser(false);
        //第二承运商，和第一承运商同样
        model.setSecondCarrierUser(false);
        // tagType is cleared to null, while packageState is set to 0 and trackStateType to 2.
        model.setTagType(null);

        return model;
    }
}
