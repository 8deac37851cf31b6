package app.editor.view;

import app.reflect.GraphModel;
import app.reflect.ModelValue;

/**
 * Provides the values of graph models for its current source, the item whose values are asked.
 */
final class ModelProvider {
  private Object source;

  void setSource(final Object source) {
    this.source = source;
  }

  /**
   * Returns a provider of the model's values for whatever source this provider has when asked.
   */
  AbstractValueProvider createValueProvider(final GraphModel graphModel) {
    return new ModelValueProvider(this, graphModel);
  }

  static Object getSource(final ModelProvider provider) {
    return provider.source;
  }

  static Object evaluate(final ModelProvider provider, final Object source, final GraphModel graphModel,
      final ModelValue value) {
    return graphModel.getValue(source, value);
  }
}
