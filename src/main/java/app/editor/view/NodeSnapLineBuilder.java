/*
 * Builds snap lines for one pair of nodes that a sweep reports as sharing a range, reading each
 * node's geometry through the realizer map. The vertical gap between the two nodes decides the
 * case. When one node lies wholly above the other, segment and end lines are derived from that gap
 * and center lines from the nodes' midlines, each set gated by a snap manager flag. Pairs whose
 * vertical extents overlap or touch add nothing.
 */
package app.editor.view;

import java.util.Collection;

import app.geom.Vector2D;
import app.editor.util.SnapLineFactory;
import app.reflect.GraphNode;

/**
 * SnapLineBuilder that generates snap lines for pairs of nodes found by the sweep.
 */
class NodeSnapLineBuilder extends SnapLineBuilder {

  private final SnapManager snapManager;
  private final NodeRealizerMap nrMap;
  /**
   * Both collections come from the caller and are only appended to here; every line goes into the
   * first, and each SegmentSnapLine goes into both.
   */
  private final Collection fixedNodeSnapLines;
  private final Collection fixedSegmentSnapLines;

  NodeSnapLineBuilder( final SnapManager snapManager, final NodeRealizerMap nrMap, final Collection fixedNodeSnapLines, final Collection fixedSegmentSnapLines )
  {
    this.snapManager = snapManager;
    this.nrMap = nrMap;
    this.fixedNodeSnapLines = fixedNodeSnapLines;
    this.fixedSegmentSnapLines = fixedSegmentSnapLines;
  }

  /**
   * Helper method that adds snaplines for a pair of nodes reported
   * during the sweepline algorithm.
   */
  protected void addSnapLines( final GraphNode node1, final GraphNode node2, final boolean horizontal, final double minPos, final double maxPos )
  {
    // dont snap if the shared range of the two nodes is too narrow
    if(( maxPos - minPos ) < 10 ) {
      // A shared range shorter than 10 units, e.g. minPos 40 and maxPos 48, ends here with no
      // lines added.
      return;
    }

    final NodeRealizer nr1 = nrMap.getRealizer(node1);
    final double node1Y = nr1.getY();
    final double node1Yh = node1Y + nr1.getHeight();
    // Vertical midline of the first node; the second node's midline is computed inside each
    // branch, only when center snapping is on.
    final double node1Ym = (node1Y + node1Yh) * 0.5;

    final NodeRealizer nr2 = nrMap.getRealizer(node2);
    final double node2Y = nr2.getY();
    final double node2Yh = node2Y + nr2.getHeight();

    // The horizontal span of both nodes, widened by the snap margin on each side, is the extent
    // every line here covers; x-extents 0..40 and 30..100 with margin 5 give minBound -5 and
    // maxBound 105.
    final double lx = Math.min( nr1.getX(), nr2.getX() );
    final double rx = Math.max( nr1.getX() + nr1.getWidth(), nr2.getX() + nr2.getWidth() );
    final double minBound = lx - SnapManager.getSnapMargin(snapManager);
    final double maxBound = rx + SnapManager.getSnapMargin(snapManager);

    // Horizontal overlap of the two nodes; for the example above it is 30..40, so x below is 35,
    // the point each line is anchored at.
    final double leftBound = Math.max( nr1.getX(), nr2.getX() );
    final double rightBound = Math.min( nr1.getX() + nr1.getWidth(), nr2.getX() + nr2.getWidth() );

    final Object edge1RecP = SnapLineFactory.create( node1, horizontal ? Boolean.TRUE : Boolean.FALSE );
    final Object edge2RecP = SnapLineFactory.create( node2, horizontal ? Boolean.TRUE : Boolean.FALSE );
    final Object nodeRecP;

    // The pair record takes the lower-index node first, so the same record results whichever order
    // the sweep passes the two nodes in.
    if ( node1.getIndex() < node2.getIndex() ) {
      nodeRecP = SnapLineFactory.createPair( node1, node2, horizontal ? Boolean.TRUE : Boolean.FALSE );
    } else {
      nodeRecP = SnapLineFactory.createPair( node2, node1, horizontal ? Boolean.TRUE : Boolean.FALSE );
    }

    final double x = (leftBound + rightBound) * 0.5;

    // Both comparisons are strict, so nodes whose vertical extents touch or overlap fall through
    // both branches and get no lines.
    if ( node1Yh < node2Y ) {
      // first node lies above the second one
      if ( ( SnapManager.isSegmentSnapEnabled(snapManager) ) ) {
        // With node1 at y 0..20 and node2 at 50..80 the gap is 30; this segment line sits at its
        // middle, 35, bounded by node1Yh and node2Y.
        final SegmentSnapLine ssl = new SegmentSnapLine(
            (byte) 0,
            (byte) 16,
            new Vector2D( x, ( node1Yh + node2Y ) * 0.5 ),
            minBound,
            maxBound,
            nodeRecP,
            1.0d,
            node1Yh,
            node2Y );
        this.fixedNodeSnapLines.add( ssl );
        this.fixedSegmentSnapLines.add( ssl );
        // Repeats the gap below node2, at 80 + 30 = 110, tied to node2's record.
        this.fixedNodeSnapLines.add( new EndSnapLine(
            (byte) 0,
            SnapLine.TOP,
            new Vector2D( x, node2Yh + ( node2Y - node1Yh ) ),
            minBound,
            maxBound,
            edge2RecP,
            0.5d,
            node2Y,
            node1Yh,
            node2Yh ) );
        // Mirrors the gap above node1, at 0 - 30 = -30, tied to node1's record.
        this.fixedNodeSnapLines.add( new EndSnapLine(
            (byte) 0,
            SnapLine.BOTTOM,
            new Vector2D( x, node1Y - ( node2Y - node1Yh ) ),
            minBound,
            maxBound,
            edge1RecP,
            0.5d,
            node2Y,
            node1Yh,
            node1Y ) );
      }
      // With midlines 10 and 65 the three center lines lie at 65 + 55 = 120, 10 - 55 = -45 and the
      // midpoint 37.5.
      if ( SnapManager.isCenterSnapEnabled(snapManager) ) {
        final double node2Ym = (node2Y + node2Yh) * 0.5;
        this.fixedNodeSnapLines.add( new CenterSnapLine(
            (byte) 0,
            (byte) 16,
            new Vector2D( x, node2Ym + node2Ym - node1Ym ),
            minBound,
            maxBound,
            edge2RecP,
            0.1d ) );
        this.fixedNodeSnapLines.add( new CenterSnapLine(
            (byte) 0,
            (byte) 16,
            new Vector2D( x, node1Ym - ( node2Ym - node1Ym ) ),
            minBound,
            maxBound,
            edge1RecP,
            0.1d ) );
        this.fixedNodeSnapLines.add( new CenterSnapLine(
            (byte) 0,
            (byte) 16,
            new Vector2D( x, ( node1Ym + node2Ym ) * 0.5 ),
            minBound,
            maxBound,
            nodeRecP,
            0.25 ) );
      }
      // The mirrored branch below cannot also hold, so the method ends here.
      return;
    }

    // Same construction with the roles swapped: the gap is node1Y - node2Yh, one end line goes
    // below node1 and the other above node2.
    if ( node2Yh < node1Y ) {
      // second node lies above the first one -> swap edge priority
      if ( SnapManager.isSegmentSnapEnabled(snapManager) ) {
        final SegmentSnapLine ssl = new SegmentSnapLine(
            (byte) 0,
            (byte) 16,
            new Vector2D( x, ( node2Yh + node1Y ) * 0.5 ),
            minBound,
            maxBound,
            nodeRecP,
            1.0d,
            node2Yh,
            node1Y );
        this.fixedNodeSnapLines.add( ssl );
        this.fixedSegmentSnapLines.add( ssl );
        this.fixedNodeSnapLines.add( new EndSnapLine(
            (byte) 0,
            SnapLine.TOP,
            new Vector2D( x, node1Yh + ( node1Y - node2Yh ) ),
            minBound,
            maxBound,
            edge1RecP,
            0.5d,
            node1Y,
            node2Yh,
            node1Yh ) );
        this.fixedNodeSnapLines.add( new EndSnapLine(
            (byte) 0,
            SnapLine.BOTTOM,
            new Vector2D( x, node2Y - ( node1Y - node2Yh ) ),
            minBound,
            maxBound,
            edge2RecP,
            0.5d,
            node1Y,
            node2Yh,
            node2Y ) );
      }
      // One center line lies beyond node1's midline, one beyond node2's, and one halfway between
      // the two.
      if ( SnapManager.isCenterSnapEnabled(snapManager) ) {
        final double node2Ym = (node2Y + node2Yh) * 0.5;
        this.fixedNodeSnapLines.add( new CenterSnapLine(
            (byte) 0,
            (byte) 16,
            new Vector2D( x, node1Ym + node1Ym - node2Ym ),
            minBound,
            maxBound,
            edge1RecP,
            0.1d ) );
        this.fixedNodeSnapLines.add( new CenterSnapLine(
            (byte) 0,
            (byte) 16,
            new Vector2D( x, node2Ym - ( node1Ym - node2Ym ) ),
            minBound,
            maxBound,
            edge2RecP,
            0.1d ) );
        this.fixedNodeSnapLines.add( new CenterSnapLine(
            (byte) 0,
            (byte) 16,
            new Vector2D( x, ( node1Ym + node2Ym ) * 0.5 ),
            minBound,
            maxBound,
            nodeRecP,
            0.25 ) );
      }
    }
  }
}
