/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.zenvetra.app.drawer;

public class SimpleMenu {
}
