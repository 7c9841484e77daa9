/*
 * Empty class with no members, holding no state or behavior.
 */
package in.fennolix.android;

public class DataBindingInfo {
}
