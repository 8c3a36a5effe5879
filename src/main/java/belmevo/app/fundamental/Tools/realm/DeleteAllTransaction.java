/*
 * Realm transaction run by deleteAll that removes every row of the repository's model table.
 */
package belmevo.app.fundamental.Tools.realm;

import common.base.tools.log.AppLogger;
import io.realm.Realm;

class DeleteAllTransaction implements Realm.Transaction {
    final RealmRepository repository;

    DeleteAllTransaction(RealmRepository repository) {
        this.repository = repository;
    }

    @Override
    public void execute(Realm realm) {
        try {
            // Any error, including failure to resolve the model class, is only logged; execute
            // returns normally, so the transaction still commits with nothing deleted.
            realm.delete(repository.getModelClass());
        } catch (Exception e) {
            AppLogger.error(RealmRepository.TAG, "deleteAll异常： %s", e);
        }
    }
}
