/*
 * Realm transaction run by deleteModels that removes each given object, whether it is a live
 * managed object or a detached copy such as those getAll returns.
 */
package belmevo.app.fundamental.Tools.realm;

import io.realm.Realm;
import io.realm.RealmObject;

class DeleteModelsTransaction implements Realm.Transaction {
    final RealmRepository repository;
    final RealmObject[] models;

    DeleteModelsTransaction(RealmRepository repository, RealmObject[] models) {
        this.repository = repository;
        this.models = models;
    }

    @Override
    public void execute(Realm realm) {
        for (RealmObject model : models) {
            // Null entries are skipped.
            if (model != null) {
                // A managed, valid object belongs to the open Realm and can be deleted directly.
                if (model.isManaged() && model.isValid()) {
                    model.deleteFromRealm();
                } else {
                    // Unmanaged objects are looked up by their primary key first
                    try {
                        // For a detached copy the stored row is found through its primary key
                        // value; if no row has that key nothing is deleted, and a lookup error is
                        // printed before the loop moves on.
                        Object key = repository.getPrimaryKeyValue(model);
                        RealmObject item = repository.findByKey(key);
                        if (item != null) {
                            item.deleteFromRealm();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }
}
