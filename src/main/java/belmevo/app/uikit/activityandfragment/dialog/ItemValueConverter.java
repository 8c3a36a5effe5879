/*
 * Maps a ChoiceItem to its value for the value list. A null item becomes 0, so the list keeps the
 * labels' length.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import belmevo.app.fundamental.Tools.ListMapper.Converter;

class ItemValueConverter implements Converter<ChoiceDialogFragment.ChoiceItem, Integer> {
    ItemValueConverter(ChoiceDialogFragment dialog) {
        this.dialog = dialog;
    }

    final ChoiceDialogFragment dialog;

    @Override
    public Integer convert(ChoiceDialogFragment.ChoiceItem value) {
        return value == null ? 0 : value.value;
    }
}
