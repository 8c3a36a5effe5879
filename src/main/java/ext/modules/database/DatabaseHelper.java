package ext.modules.database;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface DatabaseHelper {
}
