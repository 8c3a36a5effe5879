/*
 * Plain int constants that name binding variables; a setVariable implementation compares the id it
 * receives against these to decide which field to set.
 */
package androidx.databinding.library.baseAdapters;

/**
 * Binding variable ids, as the data-binding compiler would write them; the hand-written bindings
 * dispatch setVariable on these.
 */
public class BR {
    /**
     * Id 0 is the data-binding id that means every variable or property changed at once, so the
     * real variables start at 1.
     */
    public static final int _all = 0;
    public static final int a = 1;
    public static final int b = 2;
    public static final int c = 3;
    public static final int d = 4;
    public static final int e = 5;
    public static final int item = 6;
    public static final int text = 7;
    public static final int clickListener = 8;
    public static final int margin = 9;
    public static final int height = 10;
    public static final int backgroundColor = 11;
    public static final int title = 12;
    public static final int icon = 13;
    public static final int label = 14;
    public static final int checked = 15;
}
