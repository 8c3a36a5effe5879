/*
 * Receives Realm change sets for a repository's live results and publishes a ChangeFlag on that
 * repository's observable for each kind of change present.
 */
package belmevo.app.fundamental.Tools.realm;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

// Turns each kind of change in the observed results into a ChangeFlag event
class ChangeListener implements OrderedRealmCollectionChangeListener{
    final RealmRepository repository;

    ChangeListener(RealmRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onChange(Object o, OrderedCollectionChangeSet changeSet) {
        // Realm calls this untyped overload; it casts and forwards to the typed one.
        onChange((RealmResults) o, changeSet);
    }

    public void onChange(RealmResults results, OrderedCollectionChangeSet changeSet) {
        // The three checks are independent, so one change set can publish up to three values in
        // order: 1 for deletions, 2 for insertions, 4 for modifications.
        if (changeSet.getDeletions().length > 0) {
            repository.observable.setValue(new ChangeFlag(1));
        }
        if (changeSet.getInsertions().length > 0) {
            repository.observable.setValue(new ChangeFlag(2));
        }
        if (changeSet.getChanges().length > 0) {
            repository.observable.setValue(new ChangeFlag(4));
        }
    }
}
