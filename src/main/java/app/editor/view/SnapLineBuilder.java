package app.editor.view;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.editor.geometry.BoundsProvider;
import app.editor.geometry.NodeBounds;
import app.editor.util.EventSorter;
import app.editor.util.SortedEventTree;
import app.editor.util.TreeNode;
import app.reflect.GraphNode;

/**
 * Generic sweepline algorithm.
 */
abstract class SnapLineBuilder  {

  /**
   * Builds a list of all snap lines for the given collection of nodes.
   */
  public void buildSnapLines(BoundsProvider boundsProvider, Collection coll, Rectangle2D clip, boolean horizontal) {
    // solve the problem using a sweepline algorithm

    final int nodeCount = coll.size();

    // Each node contributes two events: its start and its end along the sweep axis.
    final ArrayList events = new ArrayList( nodeCount * 2 );
    for (Iterator it = coll.iterator(); it.hasNext();) {
      GraphNode node = (GraphNode) it.next();
      NodeBounds bounds = boundsProvider.getBounds(node);

      // Nodes outside the clip produce no events; a null clip keeps every node.
      if (clip != null && !clip.intersects(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight())) {
        continue;
      }

      double start;
      double bound;
      final double minBound;
      final double maxBound;
      // A horizontal sweep runs along x with intervals in y; otherwise the axes are swapped.
      if (horizontal) {
        start = bounds.getX();
        bound = start + bounds.getWidth();
        minBound = bounds.getY();
        maxBound = minBound + bounds.getHeight();
      } else {
        start = bounds.getY();
        bound = start + bounds.getHeight();
        minBound = bounds.getX();
        maxBound = minBound + bounds.getWidth();
      }

      events.add(new SweepEvent( start, node, true, minBound, maxBound ) );
      events.add(new SweepEvent( bound, node, false, minBound, maxBound ) );
    }

    // sort according to the sweep
    EventSorter.sort( events, null );

    // now, perform the actual sweep. store the intervals in a sorted tree
    SortedEventTree tree = new SortedEventTree();

    // add sentinels
    tree.add(new SweepEndpoint(- Double.MAX_VALUE, null, null));
    // The sentinels give every real endpoint a neighbor on both sides, so getNext() is never null.
    // Their null node keeps them out of any reported pair.
    tree.add(new SweepEndpoint( Double.MAX_VALUE, null, null));

    final Iterator sweepEvIter = events.iterator();
    while ( sweepEvIter.hasNext() )
    {
      final SweepEvent event = (SweepEvent)sweepEvIter.next();

      final SweepEndpoint searchKey = new SweepEndpoint( event.position, event.node, null );

      // find endpoint in the tree
      {
        final TreeNode self = tree.find( searchKey );
        if ( event.start )
        {
          // report intersections for nodes
          for ( TreeNode curr = self; curr != null; )
          {
            // The walk stops at the first endpoint whose key reaches the event's bound.
            if ( (( SweepEndpoint )curr.getValue()).key < event.bound )
            {
              SweepEndpoint n = (( SweepEndpoint )curr.getValue());
              if ( n.node != null )  {
                final SweepEndpoint next = (( SweepEndpoint )curr.getNext().getValue());
                // The shared range is clipped to this event and the next endpoint. addSnapLines
                // drops ranges narrower than 10.
                final double min = Math.max( event.position, n.key );
                final double bound = Math.min( event.bound, next.key );
                this.addSnapLines( event.node, n.node, horizontal, min, bound );
              }
              curr = curr.getNext();
            }
            else break;
          }
        }
        else
        {
          // insert new endpoint
          final TreeNode self2 = tree.find( new SweepEndpoint( event.bound, event.node, null ) );
          final GraphNode tail = (( SweepEndpoint )self2.getValue()).node;
          // insert the new endpoints into the tree
          final TreeNode self3 = tree.insertAfter( self, searchKey );
          final TreeNode newNod = ( self == self2 ? self3 : self2 );
          final TreeNode tailNode = tree.insertAfter( newNod, new SweepEndpoint( event.bound, tail, null ) );
          // Linking happens only when other endpoints lie between the two inserted ones.
          if ( self3.getNext() != tailNode ) {
            // link the nodes lying between the two new endpoints
            tree.link( self3.getNext(), tailNode.getPrevious() );
          }
        }
      }
    }
  }

  /**
   * Creates the snap lines for the given pair of nodes.
   */
  protected abstract void addSnapLines( GraphNode current, GraphNode other, boolean horizontal, double left, double right );

}
