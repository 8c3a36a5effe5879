package belmevo.app.fundamental.Tools.realm;

import common.base.tools.log.AppLogger;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

/**
 * Deletes the rows matched by the primary key column name together with fieldNames, the same query
 * shape findByKeys uses for String keys.
 */
class DeleteByQueryTransaction implements Realm.Transaction{
    final RealmRepository repository;
    final String[] fieldNames;

    DeleteByQueryTransaction(RealmRepository repository, String[] fieldNames) {
        this.repository = repository;
        this.fieldNames = fieldNames;
    }

    @Override
    public void execute(Realm realm) {
        try {
            RealmQuery query = realm.where(repository.getModelClass());
            query.in(repository.getPrimaryKeyName(), fieldNames);
            RealmResults all = query.findAll();
            for (Object model : all) {
                ((RealmObject) model).deleteFromRealm();
            }
        } catch (Exception e) {
            AppLogger.error(RealmRepository.TAG, "delete异常： %s", e);
        }

    }
}
