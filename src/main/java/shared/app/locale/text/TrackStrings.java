/*
 * Holds the text keys for confirming an archive, an archive or restore of several numbers, and a
 * delete, plus the note that archived numbers can't be edited. Each key string is the class name,
 * a dot and the field name.
 */
package shared.app.locale.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the TrackStrings table (assets/strings/en.properties).
 */
public final class TrackStrings {
    public static final TextKey ARCHIVE_CONFIRM = new TextKey("TrackStrings.ARCHIVE_CONFIRM");
    public static final TextKey ARCHIVE_MULTI_CONFIRM = new TextKey("TrackStrings.ARCHIVE_MULTI_CONFIRM");
    public static final TextKey RESTORE_MULTI_CONFIRM = new TextKey("TrackStrings.RESTORE_MULTI_CONFIRM");
    public static final TextKey DELETE_CONFIRM = new TextKey("TrackStrings.DELETE_CONFIRM");
    public static final TextKey archivedNotEditable = new TextKey("TrackStrings.archivedNotEditable");

    private TrackStrings() {
    }
}
