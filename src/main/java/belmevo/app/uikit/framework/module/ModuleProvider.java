/*
 * Describes one module of a list screen: which binder draws each row view type, and how a model
 * becomes that module's rows.
 */
package belmevo.app.uikit.framework.module;

import java.util.List;
import java.util.Map;

import lib.app.widgets.binder.ItemBinder;
import lib.app.widgets.binder.adapter.AdapterItem;

/**
 * A page module: the binders of its row layouts and its rows for a model.
 */
public interface ModuleProvider<M> {
    Map<Integer, ItemBinder> getBinders();

    List<AdapterItem> buildItems(M model);
}
