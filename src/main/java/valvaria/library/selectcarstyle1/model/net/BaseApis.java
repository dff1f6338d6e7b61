/*
 * Declares an empty public interface that holds no methods or constants.
 */
package valvaria.library.selectcarstyle1.model.net;

public interface BaseApis {
}
