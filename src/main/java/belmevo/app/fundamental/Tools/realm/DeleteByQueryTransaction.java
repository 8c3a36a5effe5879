/*
 * Realm transaction run by deleteByKeys: it queries the model table for rows whose primary key
 * column is in the given array and deletes each match.
 */
package belmevo.app.fundamental.Tools.realm;

import common.base.tools.log.AppLogger;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * Deletes the rows whose primary key is one of keys, the same query
 * shape findByKeys uses for String keys.
 */
class DeleteByQueryTransaction implements Realm.Transaction{
    final RealmRepository repository;
    final String[] keys;

    DeleteByQueryTransaction(RealmRepository repository, String[] keys) {
        this.repository = repository;
        this.keys = keys;
    }

    @Override
    public void execute(Realm realm) {
        try {
            RealmQuery query = realm.where(repository.getModelClass());
            // The keys are Strings, so this only matches models whose primary key is a String
            // column; keys with no stored row match nothing.
            query.in(repository.getPrimaryKeyName(), keys);
            RealmResults all = query.findAll();
            for (Object model : all) {
                ((RealmObject) model).deleteFromRealm();
            }
        } catch (Exception e) {
            // A failure is logged and swallowed, so execute returns normally and the transaction
            // still commits.
            AppLogger.error(RealmRepository.TAG, "delete异常： %s", e);
        }

    }
}
