/*
 * Hands each node of a pending list to the grouping's processNode and reports when every node has
 * been handed over.
 */
package app.editor.view;

import java.util.ArrayList;

import app.reflect.GraphNode;

final class PendingNodeIterator implements Iterator2 {
    private final NodeGrouping grouping;

    private final ArrayList pending;
    private int index;

    PendingNodeIterator(final NodeGrouping grouping, final ArrayList pending) {
        super();
        this.grouping = grouping;
        this.pending = pending;
    }

    @Override
    public boolean isFinished() {
        final int count = this.pending.size();
        // pending nodes are only processed while the grouping's work queue is empty
        while ((this.index < count) && (this.grouping.workQueue.isEmpty())) {
            final GraphNode graphNode = (GraphNode) this.pending.get(this.index);
            this.grouping.processNode(graphNode);
            ++this.index;
        }
        // index persists across calls, so each node is processed once. The result stays false
        // while a non-empty work queue holds nodes back, and an empty list is finished at once.
        return (this.index > count - 1);
    }
}
