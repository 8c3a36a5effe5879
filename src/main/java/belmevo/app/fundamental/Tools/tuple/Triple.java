package belmevo.app.fundamental.Tools.tuple;

public class Triple<X, Y, Z>
{
    public Triple(X x, Y y, Z z) {

        this.first = x;
        this.second = y;
        this.third = z;
    }

    /**
     * The third argument, named y2, is stored as third and has type Z.
     */
    public static <X, Y, Z> Triple<X, Y, Z> of(X x, Y y, Z y2) {
        return new Triple<X, Y, Z>(x, y, y2);
    }

    public final X first;

    public final Y second;

    public final Z third;

}
