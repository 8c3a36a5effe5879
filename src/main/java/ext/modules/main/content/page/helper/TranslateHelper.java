package ext.modules.main.content.page.helper;

/**
 * Named by ApplicationComponent only; nothing calls it.
 */
public interface TranslateHelper {
}
