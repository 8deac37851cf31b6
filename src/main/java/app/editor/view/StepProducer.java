package app.editor.view;

/**
 * Plans steps into its StepPlanner, group by group.
 */
interface StepProducer {
  /**
   * Plans what is left to plan. Returns true when nothing was left, false when the caller should
   * call again (or stop, if the planner got an error).
   */
  boolean hasNextGroup();
}
