package app.editor.view;

import app.reflect.GraphModel;

/**
 * Chooses graph models; the library's caller implements it, and a NodeFilter asks it.
 */
public interface GraphModelFilter {
  boolean accepts(GraphModel model);
}
