package lib.app.widgets.binder.adapter;

/**
 * ItemAdapter under the name the track list uses.
 */
public class ItemAdapterImpl extends ItemAdapter {
}
