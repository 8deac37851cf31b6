/*
 * Builds six GraphNodes in a two-level hierarchy. It checks the order in which StepPlanner emits
 * node and group steps, how NodeGrouping gathers members ahead of pending nodes, ModelProvider
 * lookups against a changing source, and NodeFilter.
 */
package app.editor.view;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.reflect.GraphModel;
import app.reflect.GraphNode;
import app.reflect.ModelValue;

public class StepsAndGroupingTest {

    private final GraphNode[] n = new GraphNode[6];
    private final NodeHierarchy hierarchy = new NodeHierarchy();

    // 2 = {0, 1}, 4 = {2, 3}
    public StepsAndGroupingTest() {
        for (int i = 0; i < n.length; i++) {
            n[i] = new GraphNode(i);
        }
        hierarchy.addMember(n[2], n[0]);
        hierarchy.addMember(n[2], n[1]);
        hierarchy.addMember(n[4], n[2]);
        hierarchy.addMember(n[4], n[3]);
    }

    /**
     * Runs plan() once and returns the planner so its steps and errors lists can be read.
     */
    private StepPlanner plan(final GraphNode... roots) {
        final StepPlanner planner = new StepPlanner(hierarchy, Arrays.asList(roots));
        planner.plan();
        return planner;
    }

    private static String indices(final List nodes) {
        final StringBuilder s = new StringBuilder();
        for (final Object node : nodes) {
            s.append(((GraphNode) node).getIndex());
        }
        return s.toString();
    }

    private static String describe(final List steps) {
        final StringBuilder s = new StringBuilder();
        for (final Object step : steps) {
            // A node step prints as its index and a group step as its member indices in brackets,
            // so a whole plan reads as one line.
            s.append(step instanceof NodeStep ? " " + ((NodeStep) step).node.getIndex()
                    : " [" + indices(((GroupStep) step).members) + "]");
        }
        return s.toString().trim();
    }

    @Test
    public void plannerGivesNodeStepsAndGroupStepsAndStopsOnError() {
        // the roots' group of one member (4) is redundant and left out
        final StepPlanner planner = plan(n[4]);
        // Members come before their owner and each group step follows its owner's node step, so 0,
        // 1 and 2 lead to [01].
        assertEquals("0 1 2 [01] 3 4 [23]", describe(planner.steps));
        assertTrue(planner.errors.isEmpty());

        // two plain roots make a group of their own
        assertEquals("3 5 [35]", describe(plan(n[3], n[5]).steps));

        // a node planned twice is an error: its step is left out and node 5 is never planned
        final StepPlanner twice = plan(n[3], n[3], n[5]);
        assertEquals("3", describe(twice.steps));
        assertEquals(1, twice.errors.size());
    }

    @Test
    public void pendingNodesWaitForTheWorkQueue() {
        final NodeGrouping grouping = new NodeGrouping(hierarchy);
        // 4's members are gathered before 5 is taken from the pending nodes; 2 is not repeated
        assertEquals("423015", indices(grouping.gather(new ArrayList(Arrays.asList(n[4], n[5], n[2])))));

        final NodeGrouping waiting = new NodeGrouping(hierarchy);
        waiting.workQueue.add(n[4]);
        final PendingNodeIterator pending = new PendingNodeIterator(waiting, new ArrayList(Arrays.asList(n[5])));
        // A non-empty work queue keeps the iterator unfinished, even though a node is still
        // pending.
        assertFalse(pending.isFinished());
        waiting.workQueue.clear();
        assertTrue(pending.isFinished());
        // Node 5, given to the iterator, comes out of the grouping's next gather with an empty
        // list.
        assertEquals("5", indices(waiting.gather(new ArrayList())));
        // An iterator over no pending nodes, with the queue empty, is finished at once.
        assertTrue(new PendingNodeIterator(waiting, new ArrayList()).isFinished());
    }

    @Test
    public void valueProviderAsksWithTheCurrentSource() {
        final GraphModel model = new GraphModel();
        final ModelValue size = new ModelValue();
        model.setValue(n[0], size, 10);
        model.setValue(n[1], size, 20);
        final ModelProvider provider = new ModelProvider();
        final AbstractValueProvider values = provider.createValueProvider(model);
        // Each read uses the source set most recently, so one value provider serves n[0] and then
        // n[1].
        provider.setSource(n[0]);
        assertEquals(10, values.getValue(size));
        provider.setSource(n[1]);
        assertEquals(20, values.getValue(size));
        // A key that was never set reads as null.
        assertNull(values.getValue(new ModelValue()));
    }

    @Test
    public void nodeFilterAcceptsOnlyWhatItsFilterAccepts() {
        final GraphModel accepted = new GraphModel();
        final NodeFilter filter = new NodeFilter(model -> model == accepted);
        assertTrue(filter.getBool(accepted));
        assertFalse(filter.getBool(new GraphModel()));
        // Anything that is not a GraphModel, null included, is refused without calling the
        // predicate's test.
        assertFalse(filter.getBool("not a model"));
        assertFalse(filter.getBool(null));
    }
}
