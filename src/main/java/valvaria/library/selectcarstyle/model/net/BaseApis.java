/*
 * Declares an empty public interface with no methods or constants.
 */
package valvaria.library.selectcarstyle.model.net;

public interface BaseApis {
}
