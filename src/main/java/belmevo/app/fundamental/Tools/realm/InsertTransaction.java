/*
 * Realm transaction run by insert that writes the given list; the caller has already dropped
 * models whose primary key is stored.
 */
package belmevo.app.fundamental.Tools.realm;

import io.realm.Realm;

import java.util.List;

class InsertTransaction implements Realm.Transaction {
    final RealmRepository repository;
    final List models;

    InsertTransaction(RealmRepository repository, List models) {
        this.repository = repository;
        this.models = models;
    }

    @Override
    public void execute(Realm realm) {
        realm.insert(models);
    }
}
