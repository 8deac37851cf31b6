/*
 * Answers render lookups from two models. Each node and edge that the base map held at
 * construction is looked up first in the fallback model; any other item is looked up only in the
 * base map. The recorded items are weak-map keys with null values, used purely as membership sets,
 * so recording them does not keep them reachable. getBounds starts from the fallback's bounds and
 * widens them by the base realizers that were not recorded.
 */
package app.editor.view;

import java.awt.Rectangle;
import java.util.Map;
import java.util.WeakHashMap;

import app.render.EdgeData;
import app.render.EdgeStyle;
import app.render.NodeData;
import app.render.NodeStyle;
import app.render.RenderModel;

final class LayeredLookup implements RenderModel {
    private final RenderModel fallbackModel;
    private final NodeRealizerMap baseModel;
    private final Map overrideNodes;
    private final Map overrideEdges;

    LayeredLookup(final NodeRealizerMap base, final RenderModel fallback) {
        super();
        this.baseModel = base;
        this.fallbackModel = fallback;
        this.overrideNodes = new WeakHashMap();
        for (final app.reflect.NodeCursor nc = base.nodes(); nc.ok(); nc.next()) {
            this.overrideNodes.put(nc.node(), null);
        }
        this.overrideEdges = new WeakHashMap();
        for (final app.reflect.EdgeCursor ec = base.edges(); ec.ok();) {
            this.overrideEdges.put(ec.edge(), null);
            ec.next();
        }
    }

    @Override
    public NodeData lookupNodeData(final Object userData) {
        if (this.overrideNodes.containsKey(userData)) {
            // A NullPointerException from the fallback makes the base map answer instead; any
            // other exception propagates. The three lookups below follow the same rule.
            try {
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
        // The base realizers below are added into this rectangle, which is then returned.
        final Rectangle rectangle = this.fallbackModel.getBounds();

        for (app.reflect.NodeCursor nc = this.baseModel.nodes(); nc.ok(); nc.next()) {
            // Only nodes absent from the recorded set, that is, added to the base after
            // construction, widen the bounds; the edge loop below does the same for edges.
            if (!this.overrideNodes.containsKey(nc.node())) {
                this.baseModel.getRealizer(nc.node()).addToBounds(rectangle);
            }
        }
        for (app.reflect.EdgeCursor ec = this.baseModel.edges(); ec.ok(); ec.next()) {
            if (!this.overrideEdges.containsKey(ec.edge())) {
                this.baseModel.getEdgeRealizer(ec.edge()).addToBounds(rectangle);
            }
        }
        return rectangle;
    }
}
