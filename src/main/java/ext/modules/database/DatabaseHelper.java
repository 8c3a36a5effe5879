package ext.modules.database;

/**
 * Named by ApplicationComponent only; nothing calls it.
 */
public interface DatabaseHelper {
}
