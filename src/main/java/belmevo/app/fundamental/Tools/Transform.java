/*
 * Has one abstract method, so a lambda or method reference can implement it.
 */
package belmevo.app.fundamental.Tools;

/**
 * 把一个值转换成另一个值
 */
public interface Transform<I, O> {
    O transform(I input);
}
