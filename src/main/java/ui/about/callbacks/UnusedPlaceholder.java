/*
 * An empty class with no fields or methods.
 */
package ui.about.callbacks;

public class UnusedPlaceholder {}
