/*
 * The two checks a list differ needs: whether two items are the same entry, then whether its shown
 * contents changed.
 */
package core.common.ui.binding.list.diff;

/**
 * Implemented by an item binder so that ItemAdapter.setItems updates only the changed rows.
 */
public interface ItemComparator<T> {
    boolean areItemsTheSame(T oldItem, T newItem);

    boolean areContentsTheSame(T oldItem, T newItem);
}
