package app.editor.view;

import java.awt.geom.GeneralPath;

/**
 * One element of an edge path, linked to its neighbours.
 */
interface PathElement {
	PathElement getNext();

	PathElement getPrevious();

	/**
	 * Returns the number of control points before the end point.
	 */
	int getControlCount();

	int copyCoords(double[] coords);

	int copyCoords(float[] coords);

	void appendTo(GeneralPath path);
}
