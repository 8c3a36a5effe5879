/*
 * Static lookups of colours, drawables, strings, integers and dimensions. The context-free forms
 * go through the application context from ApplicationContextProvider, and several names are plain
 * aliases of one another. resolveColor and isNightMode take a context because their answers depend
 * on that context's theme and configuration. createIconBitmap draws a round icon with a centred
 * glyph.
 */
package belmevo.app.uikit.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import common.base.tools.context.ApplicationContextProvider;

/**
 * Reads colours, sizes and other values from the app's resources.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static Resources getResources() {
        // Every context-free helper here goes through this application context, so they work
        // without an activity.
        return ApplicationContextProvider.getContext().getResources();
    }

    public static Resources resources() {
        return getResources();
    }

    public static int color(int colorRes) {
        return getColor(colorRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColor(int colorRes) {
        return getColor(ApplicationContextProvider.getContext(), colorRes);
    }

    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }

    /**
     * The colour a theme attribute of the context resolves to.
     */
    public static int resolveColor(Context context, int attr) {
        // A one-element attribute array, so index 0 is attr. getColor falls back to 0 when the
        // theme does not define the attribute.
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColor(0, 0);
        } finally {
            // Recycled in finally so the TypedArray is returned even when getColor throws.
            array.recycle();
        }
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(ApplicationContextProvider.getContext(), drawableRes);
    }

    public static int getInteger(int integerRes) {
        return getResources().getInteger(integerRes);
    }

    public static String getString(int stringRes) {
        return getResources().getString(stringRes);
    }

    /**
     * getDimensionPixelSize rounds to whole pixels and keeps any non-zero size at least 1 pixel;
     * getDimension and dimen return this same integer.
     */
    public static int getDimensionPixelSize(int dimenRes) {
        return getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getDimension(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int dimen(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int dpToPx(int dp) {
        // Scales by the display density and rounds; for example, 16 dp at density 2.75 gives 44
        // px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public static boolean isNightMode(Context context) {
        // The mask keeps only the night bits of uiMode, so both undefined and NO yield false.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * A round icon: a circle of the size in the background colour with the glyph of the font
     * centred on it in the icon colour.
     */
    public static Bitmap createIconBitmap(Typeface typeface, float size, int backgroundColor, float iconSize,
                                          int iconColor, String glyph) {
        // The side is rounded and at least 1, because createBitmap rejects a zero size; for
        // example, size 47.6 gives a 48 by 48 bitmap.
        int side = Math.max(1, Math.round(size));
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(backgroundColor);
        // Radius is half the side, so the circle touches every edge; the corners stay transparent
        // since a new ARGB_8888 bitmap starts clear.
        canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
        paint.setColor(iconColor);
        paint.setTypeface(typeface);
        paint.setTextSize(iconSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative and descent positive, so subtracting their half-sum centres the
        // glyph's font box. For example, ascent -30 and descent 8 put the baseline 11 pixels below
        // the centre.
        canvas.drawText(glyph, side / 2f, side / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        return bitmap;
    }
}
