/*
 * Cubic segment of a linked path, made of two control points (x1,y1), (x2,y2) and an end point
 * (x3,y3). The copy and transform methods write six coordinates into the given array, which needs
 * at least six slots, and return 3, the number of points.
 */
package app.editor.view;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

final class CubicSegment extends PathSegment {
	double x1;
	double y1;
	double x2;
	double y2;
	double x3;
	double y3;

	public int getControlCount() {
		return 2;

	}

	public int copyCoords(double[] coords) {
		coords[0] = x1;
		coords[1] = y1;
		coords[2] = x2;
		coords[3] = y2;
		coords[4] = x3;
		coords[5] = y3;
		return 3;

	}

	public void appendTo(GeneralPath path) {
		// Narrows to float because GeneralPath.curveTo takes float values.
		path.curveTo((float)x1, (float)y1, (float)x2, (float)y2, (float)x3, (float)y3);

	}

	public int copyCoords(float[] coords) {
		coords[0] = (float)x1;
		coords[1] = (float)y1;
		coords[2] = (float)x2;
		coords[3] = (float)y2;
		coords[4] = (float)x3;
		coords[5] = (float)y3;
		return 3;

	}

	int transformCoords(float[] coords, AffineTransform at) {
		coords[0] = (float)x1;
		coords[1] = (float)y1;
		coords[2] = (float)x2;
		coords[3] = (float)y2;
		coords[4] = (float)x3;
		coords[5] = (float)y3;
		// Transforms the three points in place within the same array.
		at.transform(coords, 0, coords, 0, 3);

		return 3;

	}

	int transformCoords(double[] coords, AffineTransform at) {
		coords[0] = x1;
		coords[1] = y1;
		coords[2] = x2;
		coords[3] = y2;
		coords[4] = x3;
		coords[5] = y3;
		at.transform(coords, 0, coords, 0, 3);

		return 3;

	}

}
