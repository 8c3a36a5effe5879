/*
 * Only a holder for Entry, which itself has no members.
 */
package base.app.data;

/**
 * The data of the app's lists: each item is an Entry.
 */
public final class DataModel {
    private DataModel() {
    }

    public static class Entry {
    }
}
