/*
 * Holds a mutable label paired with a Swing text Element.
 */
package app.editor.view;

import javax.swing.text.Element;

final class ElementHolder {
	String label;
	Element element;

	private ElementHolder() {
		super();

	}

	ElementHolder(final Marker access) {
		this();

	}

}
