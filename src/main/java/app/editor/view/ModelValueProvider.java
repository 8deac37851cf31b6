package app.editor.view;

import app.reflect.GraphModel;
import app.reflect.ModelValue;

/**
 * Specialized AbstractValueProvider that delegates the computation back to
 * a given ModelProvider.
 */
class ModelValueProvider extends AbstractValueProvider
{
  private final ModelProvider modelProvider;
  private final GraphModel graphModel;

  ModelValueProvider( final ModelProvider mp, final GraphModel gm )
  {
    super( mp );
    this.modelProvider = mp;
    this.graphModel = gm;
  }

  /**
   * Computes the value for the given model object.
   * <p/>
   * @param val a model object that identifies the value to be computed.
   * @return the value that has been computed for the given model object.
   */
  Object computeValue( final ModelValue val )
  {
    // Evaluated on every call with the provider's current source and the graph model fixed at
    // construction; nothing is cached here.
    return ModelProvider.evaluate(modelProvider, ModelProvider.getSource(modelProvider), graphModel, val);
  }
}
