package ext.modules.main.content.page.helper;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface TranslateHelper {
}
