/*
 * Binds a Pair of step number and string key to a text item.
 */
package belmevo.app.ui.user.userplan.presenter.item;

import core.base.kit.databinding.TextItemBinding;
import core.base.language.strings.PlanInstructionStrings;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;

import belmevo.app.fundamental.Tools.tuple.Pair;

/**
 * An instruction step: its number in its section and its text.
 */
public class InstructionBinder extends ItemBinder<Pair<Integer, String>, TextItemBinding> {
    @Override
    protected void onBind(BinderHolder holder, Pair<Integer, String> step, TextItemBinding binding) {
        // The key is resolved through the heading strings and prefixed with the number, so the
        // step (2, key) shows as "2. " followed by that key's text.
        binding.setText(step.first + ". " + PlanInstructionStrings.heading.textOf(step.second));
    }
}
