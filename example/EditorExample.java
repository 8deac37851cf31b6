/*
 * Builds a three-node graph with one styled edge, shows it in a Viewport that accepts drops from a
 * GraphEditor, and lays out the navigation control, the view and the drag palette in one frame.
 * All of it runs in a single invokeAndWait block on the event thread, so the optional picture is
 * painted from the packed, visible frame before main returns.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import app.editor.view.EdgeArrow;
import app.editor.view.FramedEdgePainter;
import app.editor.view.GraphEditor;
import app.editor.view.GraphViewer;
import app.editor.view.LineStyle;
import app.editor.view.NodeRealizer;
import app.editor.view.NodeRealizerMap;
import app.editor.view.PropertyGraphElement;
import app.editor.view.Viewport;

/**
 * A window with a graph view, its navigation control, and a palette entry that can be dragged onto
 * the view. With a file name as argument it saves a picture of the window there and quits.
 */
public class EditorExample {
  /**
   * The frame is placed by its top-left corner with a fixed size of 80 by 40.
   */
  static NodeRealizer node(final double x, final double y, final Color fill, final String label) {
    final NodeRealizer r = new NodeRealizer();
    r.setFrame(x, y, 80, 40);
    r.setFillColor(fill);
    r.setLabelText(label);
    return r;
  }

  public static void main(final String[] args) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      final NodeRealizerMap graph = new NodeRealizerMap();
      final NodeRealizer a = node(40, 40, Color.ORANGE, "A");
      final NodeRealizer b = node(260, 180, new Color(150, 200, 255), "B");
      graph.createNode(a);
      graph.createNode(b);
      graph.createNode(node(40, 220, Color.YELLOW, "C"));
      // The edge starts at A's centre and ends at b.getX() level with B's centre, where the
      // triangle target arrow sits.
      final PropertyGraphElement edge = new PropertyGraphElement(
          new Line2D.Double(a.getCenterX(), a.getCenterY(), b.getX(), b.getCenterY()));
      edge.setLineStyle(LineStyle.getInstance(5, (byte) 0));
      edge.setTargetArrow(EdgeArrow.TRIANGLE);
      edge.setProperty(FramedEdgePainter.FILL_COLOR_KEY, Color.GRAY);
      edge.setPainter(new FramedEdgePainter());
      graph.createEdge(edge);

      final Viewport view = new Viewport(graph);
      view.setPreferredSize(new Dimension(420, 300));
      final GraphEditor editor = new GraphEditor();
      editor.addDropTarget(view);
      final JLabel palette = new JLabel("Drag a new node from here");
      // The palette's realizer is never added to a graph: GraphEditor.drop adds a copy and
      // re-centres it at the drop point, so its 0, 0 frame does not matter.
      editor.addDragSource(palette, node(0, 0, Color.PINK, "new"));

      final JFrame frame = new JFrame("editor-view example");
      frame.add(new GraphViewer(view), BorderLayout.NORTH);
      frame.add(view, BorderLayout.CENTER);
      frame.add(palette, BorderLayout.SOUTH);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      // Packing before the snapshot gives the content pane its preferred size; a zero width or
      // height would make the BufferedImage constructor throw.
      frame.pack();
      frame.setVisible(true);
      if (args.length > 0) {
        final BufferedImage img = new BufferedImage(frame.getContentPane().getWidth(),
            frame.getContentPane().getHeight(), BufferedImage.TYPE_INT_RGB);
        // The content pane paints into the image's graphics rather than the screen, so the picture
        // holds the panel, the view and the palette without the title bar.
        frame.getContentPane().paint(img.createGraphics());
        try {
          ImageIO.write(img, "png", new File(args[0]));
        } catch (final java.io.IOException e) {
          // The Runnable cannot throw a checked exception, so it is wrapped; invokeAndWait then
          // throws it wrapped again, and main passes that on.
          throw new RuntimeException(e);
        }
        // The program ends here after writing the picture rather than waiting for the window to be
        // closed.
        frame.dispose();
      }
    });
  }
}
