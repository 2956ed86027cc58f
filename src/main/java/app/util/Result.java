/*
 * Generic interface with a type parameter and no methods.
 */
package app.util;

public interface Result<T> {

}
