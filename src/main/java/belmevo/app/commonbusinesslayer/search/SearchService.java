package belmevo.app.commonbusinesslayer.search;

/**
 * Named by ApplicationComponent only; no job calls it.
 */
public interface SearchService {
}
