/*
 * Paints a component once into an image of the same size and keeps it.
 */
package app.editor.view;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * An image of a component, painted when the snapshot is created.
 */
final class ComponentSnapshot {
    private final BufferedImage image;

    ComponentSnapshot(final Component component) {
        // A component that is not yet laid out has zero width or height, which makes this
        // constructor throw; ARGB keeps unpainted areas transparent.
        image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_ARGB);
        final Graphics2D g = image.createGraphics();
        try {
            component.paint(g);
        } finally {
            // Disposing in finally frees the graphics even when paint throws.
            g.dispose();
        }
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    static BufferedImage getImage(final ComponentSnapshot snapshot) {
        return snapshot.image;
    }
}
