/*
 * Base class for doubly linked path segments whose next and previous links are set within the
 * package; subclasses write transformed coordinates into arrays.
 */
package app.editor.view;

import java.awt.geom.AffineTransform;

abstract class PathSegment implements PathElement {
	PathSegment next;
	PathSegment previous;

	public PathElement getNext() {
		return next;

	}

	abstract int transformCoords(float[] coords, AffineTransform at);

	abstract int transformCoords(double[] coords, AffineTransform at);

	public PathElement getPrevious() {
		return previous;

	}

}
