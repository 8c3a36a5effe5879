// Stand-in for Realm (io.realm.OrderedCollectionChangeSet): Realm's native library cannot run here.
package io.realm;

/**
 * Indices of one commit's effect on live results: deletions in the old order, insertions and
 * changes in the new one.
 */
public class OrderedCollectionChangeSet {
    /**
     * The real OrderedCollectionChangeSet is an interface, also giving index ranges and a state.
     */
    private final int[] deletions;
    private final int[] insertions;
    private final int[] changes;

    OrderedCollectionChangeSet(int[] deletions, int[] insertions, int[] changes) {
        this.deletions = deletions;
        this.insertions = insertions;
        this.changes = changes;
    }

    public int[] getDeletions() {
        return deletions;
    }

    public int[] getInsertions() {
        return insertions;
    }

    public int[] getChanges() {
        return changes;
    }

    boolean isEmpty() {
        return deletions.length == 0 && insertions.length == 0 && changes.length == 0;
    }
}
