/*
 * Empty type taken by several constructors, which ignore the argument.
 */
package app.editor.view;

 class Marker {
}
