/*
 * Callback that receives one graph item per call to visit.
 */
package app.editor.view;

/**
 * Class Visitor.
 */
interface Visitor {
    void visit(app.reflect.GraphItem element);
}
