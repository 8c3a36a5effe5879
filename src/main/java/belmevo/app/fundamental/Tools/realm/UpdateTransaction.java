package belmevo.app.fundamental.Tools.realm;

import io.realm.Realm;

import java.util.List;

/**
 * Used by updateExisting with the models whose key is already stored.
 */
class UpdateTransaction implements Realm.Transaction {
    final RealmRepository repository;
    final List models;

    UpdateTransaction(RealmRepository repository, List models) {
        this.repository = repository;
        this.models = models;
    }

    @Override
    public void execute(Realm realm) {
        realm.insertOrUpdate(models);
    }
}
