package belmevo.app.trackrecorddal;

import belmevo.app.fundamental.Tools.realm.RealmRepository;

/**
 * The old record table, read once by RealmUpdateManager.
 */
public class TrackRecordDALRealmManager extends RealmRepository<TrackRecordDALModel> {
}
