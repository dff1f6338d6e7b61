/*
 * Declares an empty public class with no fields and no methods.
 */
package valvaria.library.selectcarstyle1.navigate;

public class Navigate {
}
