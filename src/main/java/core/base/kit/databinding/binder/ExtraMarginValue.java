/*
 * Immutable holder of a gap height in pixels, created only through of, so item_common_extra_margin
 * rows can be built from a plain number.
 */
package core.base.kit.databinding.binder;

/**
 * The value of an item_common_extra_margin row: a blank gap of the given height in pixels.
 */
public class ExtraMarginValue {
    public final int height;

    private ExtraMarginValue(int height) {
        this.height = height;
    }

    public static ExtraMarginValue of(int height) {
        return new ExtraMarginValue(height);
    }
}
