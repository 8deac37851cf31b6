package app.editor.view;

import java.awt.Rectangle;
import java.util.Map;
import java.util.WeakHashMap;

import app.render.EdgeData;
import app.render.EdgeStyle;
import app.render.NodeData;
import app.render.NodeStyle;
import app.render.RenderModel;

/**
 * Render model that lets nodes and edges present in the base map at construction be served by a
 * fallback model. Everything else comes from the base.
 */
final class LayeredLookup implements RenderModel {
    private final RenderModel fallbackModel;
    private final NodeRealizerMap baseModel;
    private final Map overrideNodes;
    private final Map overrideEdges;

    LayeredLookup(final NodeRealizerMap d, final RenderModel w) {
        super();
        final boolean earlyExit = NodeRealizer.earlyExit;
        this.baseModel = d;
        this.fallbackModel = w;
        // Weak keys let entries vanish once the graph items are no longer referenced elsewhere.
        this.overrideNodes = new WeakHashMap();
        for (final app.reflect.NodeCursor te = d.nodes(); te.ok(); te.next()) {
            this.overrideNodes.put(te.node(), null);
            // When earlyExit is set, only the first node and the first edge are recorded.
            if (earlyExit) {
                break;
            }
        }
        this.overrideEdges = new WeakHashMap();
        for (final app.reflect.EdgeCursor ai = d.edges(); ai.ok();) {
            this.overrideEdges.put(ai.edge(), null);
            ai.next();
            if (earlyExit) {
                break;
            }
        }
    }

    @Override
    public NodeData lookupNodeData(final Object userData) {
        if (this.overrideNodes.containsKey(userData)) {
            try {
                // If the fallback throws NullPointerException, the base model answers instead.
                return this.fallbackModel.lookupNodeData(userData);
            } catch (final NullPointerException e) {
                return this.baseModel.lookupNodeData(userData);
            }
        }
        return this.baseModel.lookupNodeData(userData);
    }

    @Override
    public EdgeData lookupEdgeData(final Object userData) {
        if (this.overrideEdges.containsKey(userData)) {
            try {
                return this.fallbackModel.lookupEdgeData(userData);
            } catch (final NullPointerException e) {
                return this.baseModel.lookupEdgeData(userData);
            }
        }
        return this.baseModel.lookupEdgeData(userData);
    }

    @Override
    public NodeStyle[] lookupNodeStyles(final Object userData) {
        if (this.overrideNodes.containsKey(userData)) {
            try {
                return this.fallbackModel.lookupNodeStyles(userData);
            } catch (final NullPointerException e) {
                return this.baseModel.lookupNodeStyles(userData);
            }
        }
        return this.baseModel.lookupNodeStyles(userData);
    }

    @Override
    public EdgeStyle[] lookupEdgeStyles(final Object userData) {
        if (this.overrideEdges.containsKey(userData)) {
            try {
                return this.fallbackModel.lookupEdgeStyles(userData);
            } catch (final NullPointerException e) {
                return this.baseModel.lookupEdgeStyles(userData);
            }
        }
        return this.baseModel.lookupEdgeStyles(userData);
    }

    @Override
    public Rectangle getBounds() {
        final boolean earlyExit = NodeRealizer.earlyExit;
        // Bounds start from the fallback model's rectangle and grow by each base item that is not
        // overridden.
        final Rectangle rectangle = this.fallbackModel.getBounds();

        for (app.reflect.NodeCursor te = this.baseModel.nodes(); te.ok(); te.next()) {
            try {
                if (!this.overrideNodes.containsKey(te.node())) {
                    this.baseModel.getRealizer(te.node()).addToBounds(rectangle);
                }
            } catch (final NullPointerException e) {
                throw e;
            }
            if (earlyExit) {
                break;
            }
        }
        for (app.reflect.EdgeCursor ai = this.baseModel.edges(); ai.ok(); ai.next()) {
            try {
                if (!this.overrideEdges.containsKey(ai.edge())) {
                    this.baseModel.getEdgeRealizer(ai.edge()).addToBounds(rectangle);
                }
            } catch (final NullPointerException e) {
                throw e;
            }
            if (earlyExit) {
                break;
            }
        }
        return rectangle;
    }
}
