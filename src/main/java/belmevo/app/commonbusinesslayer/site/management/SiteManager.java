package belmevo.app.commonbusinesslayer.site.management;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface SiteManager {
}
