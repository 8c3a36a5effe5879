/*
 * Realm transaction run by copyOrUpdate that writes all given models, inserting new keys and
 * overwriting stored ones.
 */
package belmevo.app.fundamental.Tools.realm;

import io.realm.Realm;

import java.util.List;

class UpsertTransaction implements Realm.Transaction {
    final RealmRepository repository;
    final List models;

    UpsertTransaction(RealmRepository repository, List models) {
        this.repository = repository;
        this.models = models;
    }
    @Override
    public void execute(Realm realm) {
        realm.insertOrUpdate(models);
    }
}
