package app.editor.view;

import app.reflect.GraphNode;

/**
 * The step planned for one node. A node that already has its step is under the roots twice: its
 * second step is redundant and the planner gets an error.
 */
final class NodeStep {
  final GraphNode node;
  private boolean redundant;

  NodeStep(final StepPlanner planner, final GraphNode node) {
    this.node = node;
    for (int i = 0; i < planner.steps.size(); i++) {
      final Object step = planner.steps.get(i);
      if (step instanceof NodeStep && ((NodeStep) step).node == node) {
        redundant = true;
      }
    }
    if (redundant) {
      planner.errors.add("node " + node.getIndex() + " is planned twice");
    }
  }

  boolean isRedundant() {
    return redundant;
  }
}
