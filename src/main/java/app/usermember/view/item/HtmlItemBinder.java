/*
 * Renders one help step from the pair that buildItems creates: a step number and a key. The key is
 * looked up in HelpStrings.CONTENT, parsed as HTML and given link spans. The number is shown
 * before the text, and the links are made clickable.
 */
package app.usermember.view.item;

import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;

import app.i18n.strings.HelpStrings;
import app.res.HtmlLinkHelper;
import core.base.kit.databinding.TextItemBinding;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;

import belmevo.app.fundamental.Tools.tuple.Pair;

public class HtmlItemBinder extends ItemBinder<Pair<Integer, String>, TextItemBinding> {
    @Override
    protected void bindView(BinderHolder binderHolder, Pair<Integer, String> step, TextItemBinding binding) {
        int index = step.first;
        String key = step.second;
        // The cast relies on the parsed result being spannable, which HtmlLinkHelper.addLinks
        // needs in order to attach spans to the same object.
        Spannable instructionContent = (Spannable) Html.fromHtml(HelpStrings.CONTENT.textOf(key));
        // The number gets a trailing dot, so step 2 shows as "2.".
        binding.setIndex(index + ".");
        HtmlLinkHelper.addLinks(binding.getRoot().getContext(), instructionContent);
        binding.setContent(instructionContent);
        // 让内容中的链接可以点击
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
