/*
 * An immutable text-and-colour value built only through the two of factories; the one-argument
 * form gives colour 0.
 */
package belmevo.app.ui.user.userplan.presenter.item;

/**
 * The value of a one-text row: its text and its colour (0 keeps the layout's).
 */
public class TextItemValue {
    public final int color;
    public final CharSequence text;

    /**
     * Private, so values come only from the of factories.
     */
    private TextItemValue(int color, CharSequence text) {
        this.color = color;
        this.text = text;
    }

    public static TextItemValue of(int color, CharSequence text) {
        return new TextItemValue(color, text);
    }

    public static TextItemValue of(CharSequence text) {
        return new TextItemValue(0, text);
    }
}
