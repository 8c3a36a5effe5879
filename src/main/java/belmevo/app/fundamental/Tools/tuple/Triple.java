/*
 * Immutable holder for three values of independent types, read through public final fields; the
 * static of factory lets the compiler infer the type arguments.
 */
package belmevo.app.fundamental.Tools.tuple;

public class Triple<X, Y, Z>
{
    public Triple(X x, Y y, Z z) {

        this.first = x;
        this.second = y;
        this.third = z;
    }

    public static <X, Y, Z> Triple<X, Y, Z> of(X x, Y y, Z z) {
        return new Triple<X, Y, Z>(x, y, z);
    }

    public final X first;

    public final Y second;

    public final Z third;

}
