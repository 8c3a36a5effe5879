/*
 * Immutable holder for two values of independent types in public final fields; of lets the
 * compiler infer the type arguments.
 */
package belmevo.app.fundamental.Tools.tuple;

public class Pair<X, Y>
{
    public Pair(X x, Y y) {

        this.first = x;
        this.second = y;
    }

    public static <X, Y> Pair<X, Y> of(X x, Y y) {
        return new Pair<X, Y>(x, y);
    }

    public final X first;

    public final Y second;

}
