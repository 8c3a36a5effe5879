/*
 * Maps a ChoiceItem to its row label. A null item becomes an empty string, so labels stay
 * index-aligned with values.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import belmevo.app.fundamental.Tools.ListMapper.Converter;

class ItemLabelConverter implements Converter<ChoiceDialogFragment.ChoiceItem, String> {
    ItemLabelConverter(ChoiceDialogFragment dialog) {
        this.dialog = dialog;
    }

    final ChoiceDialogFragment dialog;

    @Override
    public String convert(ChoiceDialogFragment.ChoiceItem value) {
        return value == null ? "" : value.label;
    }
}
