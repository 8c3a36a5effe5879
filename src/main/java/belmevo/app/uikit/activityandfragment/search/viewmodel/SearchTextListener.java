package belmevo.app.uikit.activityandfragment.search.viewmodel;

/**
 * A search module that follows the text typed into the search box.
 */
public interface SearchTextListener {
    void onSearchTextChanged(String s);
}
