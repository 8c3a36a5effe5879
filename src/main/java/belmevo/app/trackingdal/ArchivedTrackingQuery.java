/*
 * Realm query transform that narrows a result set to archived tracking rows, newest
 * latestUpdateTime first; TrackingDALRealmManager.getArchivedModels passes it to transformToList.
 */
package belmevo.app.trackingdal;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import belmevo.app.fundamental.Tools.Transform;

/**
 * 查询已归档数据
 */

class ArchivedTrackingQuery implements Transform<RealmResults<TrackingDALModel>, RealmResults<TrackingDALModel>> {
    final TrackingDALRealmManager manager;

    ArchivedTrackingQuery(TrackingDALRealmManager manager) {
        this.manager = manager;
    }

    @Override
    public RealmResults<TrackingDALModel> transform(RealmResults<TrackingDALModel> data) {
        //查询归档数据，倒序排序
        RealmQuery<TrackingDALModel> query = data.where();
        // Rows whose isArchived is false or null are excluded.
        query.equalTo("isArchived", true);

        query.sort("latestUpdateTime", Sort.DESCENDING);

        return query.findAll();
    }
}
