package app.editor.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Plans the steps for the nodes under some roots of a hierarchy: a NodeStep for each node and, after
 * a group node's own step, a GroupStep for its members. Planning stops at the first error.
 */
final class StepPlanner {
  final NodeHierarchy graph;
  final List roots;
  final List errors = new ArrayList();
  final List steps = new ArrayList();

  StepPlanner(final NodeHierarchy graph, final List roots) {
    this.graph = graph;
    this.roots = roots;
  }

  /**
   * Fills steps, or stops early with an entry in errors.
   */
  void plan() {
    final StepProducer producer = new GroupingIterator(this);
    boolean end;
    do {
      end = producer.hasNextGroup();
    } while (!end && errors.isEmpty());
  }
}
