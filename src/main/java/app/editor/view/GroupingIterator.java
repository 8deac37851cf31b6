/*
 * Walks the planner's graph nodes in order, appending a NodeStep per node to the planner's shared
 * steps list, and a GroupStep over the nodes gathered since the last group node; any step
 * reporting itself redundant is removed again. Iteration halts early once the planner records an
 * error.
 */
package app.editor.view;

import app.reflect.GraphNode;
import java.util.ArrayList;
import java.util.Iterator;

// Group-Iterator
final class GroupingIterator
    implements StepProducer {
    private final Iterator iterator;
    private ArrayList pending;
    private final StepPlanner outer;

    //////////////////////////////////////////////////////////
    GroupingIterator(final StepPlanner owner) {
        super();

        outer = owner;
        iterator = outer.graph.nodeIterator(outer.graph.collectNodes(outer.roots));
        pending = new ArrayList();
    } // constructor

    //////////////////////////////////////////////////////////
    public boolean hasNextGroup() {
        // stays set across nodes until a later group step turns out redundant
        boolean isGroup = false;

        while(iterator.hasNext() && outer.errors.isEmpty()) {
            final GraphNode node = (GraphNode)iterator.next();
            final NodeStep nodeStep =
                new NodeStep(outer, node);
            final int nodeId = outer.steps.size();
            outer.steps.add(nodeStep);
            final int n;

            // The first group node never closes a batch since pending is still empty; pending is
            // then replaced, not cleared, so the list given to GroupStep is not changed here
            // afterwards.
            if(outer.graph.isGroupNode(node) && !pending.isEmpty()) {
                final GroupStep groupStep =
                    new GroupStep(outer, pending);
                n = outer.steps.size();
                outer.steps.add(groupStep);
                isGroup = true;

                if(groupStep.isRedundant()) {
                    outer.steps.remove(n);
                    isGroup = false;
                } // if

                // new group
                pending = new ArrayList();
            } // if

            // add this node to the pending list
            pending.add(node);

            // While isGroup stays true from a kept group step, redundant node steps are kept too;
            // nodeId is still valid because any group step after it was removed.
            if(!isGroup && nodeStep.isRedundant()) {
                outer.steps.remove(nodeId);
            } // if
        } // while

        if(!iterator.hasNext() && !pending.isEmpty()) {
            final GroupStep groupStep =
                new GroupStep(outer, pending);
            final int nodeId = outer.steps.size();
            outer.steps.add(groupStep);
            isGroup = true;

            if(groupStep.isRedundant()) {
                outer.steps.remove(nodeId);
                isGroup = false;
            } // if

            // new group
            pending = new ArrayList();
        } // if

        // True only when all nodes were consumed and the final group check left isGroup false;
        // stopping on errors yields false.
        return !iterator.hasNext() && !isGroup;
    } // method
} // class
