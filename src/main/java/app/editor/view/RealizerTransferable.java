/*
 * Wraps one NodeRealizer for a data transfer under a single flavor.
 */
package app.editor.view;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * Carries a dragged NodeRealizer.
 */
class RealizerTransferable implements Transferable {
  /**
   * Its representation class is NodeRealizer, and receivers ask for this very constant.
   */
  static final DataFlavor FLAVOR = new DataFlavor(NodeRealizer.class, "Node realizer");

  private final NodeRealizer realizer;

  RealizerTransferable(final NodeRealizer realizer) {
    this.realizer = realizer;
  }

  public DataFlavor[] getTransferDataFlavors() {
    return new DataFlavor[] {FLAVOR};
  }

  public boolean isDataFlavorSupported(final DataFlavor flavor) {
    return FLAVOR.equals(flavor);
  }

  /**
   * Hands out the same realizer given to the constructor; any other flavor raises
   * UnsupportedFlavorException.
   */
  public Object getTransferData(final DataFlavor flavor) throws UnsupportedFlavorException {
    if (!isDataFlavorSupported(flavor)) {
      throw new UnsupportedFlavorException(flavor);
    }
    return realizer;
  }
}
