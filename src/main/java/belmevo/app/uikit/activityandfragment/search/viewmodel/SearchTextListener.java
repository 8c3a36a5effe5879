/*
 * The contract between the search screen and its modules, in both directions.
 */
package belmevo.app.uikit.activityandfragment.search.viewmodel;

/**
 * A search module that follows the text typed into the search box.
 */
public interface SearchTextListener {
    /**
     * The navigation code by which a module puts its payload (a String) into the search box.
     */
    int SEARCH_TEXT = 30001;

    /**
     * Called with the full current text on every edit, starting with an empty string when the
     * screen opens.
     */
    void onSearchTextChanged(String text);
}
