package app.editor.view;

import java.util.List;

/**
 * The step planned for the members of a group.
 */
final class GroupStep {
  final List members;

  GroupStep(final StepPlanner planner, final List members) {
    this.members = members;
  }

  /**
   * A group of fewer than two members has nothing to group.
   */
  boolean isRedundant() {
    return members.size() < 2;
  }
}
