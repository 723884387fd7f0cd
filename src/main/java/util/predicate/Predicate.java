/*
 * Generic single-method check deciding whether a given item matches.
 */
package util.predicate;

public interface Predicate<T> {

    public boolean test(T item);
}
