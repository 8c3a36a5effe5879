/*
 * Realm query transform that keeps only tracking rows whose isArchived is false, newest
 * latestUpdateTime first; TrackingDALRealmManager.getUnarchivedModels passes it to
 * transformToList.
 */
package belmevo.app.trackingdal;

import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import belmevo.app.fundamental.Tools.Transform;

/**
 * 查询未归档的对象的查询器
 */
class UnarchivedTrackingQuery implements Transform<RealmResults<TrackingDALModel>, RealmResults<TrackingDALModel>> {

    final TrackingDALRealmManager manager;

    UnarchivedTrackingQuery(TrackingDALRealmManager manager) {
        this.manager = manager;
    }

    @Override
    public RealmResults<TrackingDALModel> transform(RealmResults<TrackingDALModel> data) {
        //在这个查询中，过滤出未归档的，按照时间倒叙排序
        RealmQuery<TrackingDALModel> query = data.where();
        // A null isArchived does not equal false, so such rows are left out here as well as from
        // the archived query.
        query.equalTo("isArchived", false);

        //按最新更新时间倒序排列
        query.sort("latestUpdateTime", Sort.DESCENDING);

        return query.findAll();
    }
}
