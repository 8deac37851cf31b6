package app.editor.view;

import app.reflect.ModelValue;

/**
 * Answers the values of a ModelProvider; a subclass computes them.
 */
abstract class AbstractValueProvider {
  AbstractValueProvider(final ModelProvider provider) {
  }

  Object getValue(final ModelValue value) {
    return computeValue(value);
  }

  abstract Object computeValue(ModelValue value);
}
