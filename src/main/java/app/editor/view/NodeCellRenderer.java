package app.editor.view;

import javax.swing.JComponent;

/**
 * Supplies components that render the values of nodes.
 */
public interface NodeCellRenderer {

	/**
	 * Returns a component that is suitable for rendering the specified value.
	 */
	JComponent getNodeCellRendererComponent(Viewport graph2DView, NodeRealizer realizer, Object value, boolean editor);

}
