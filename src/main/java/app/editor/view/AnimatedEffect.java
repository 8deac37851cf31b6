package app.editor.view;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * An effect painted at a progress between 0 and 1.
 */
interface AnimatedEffect {
    double getProgress();

    void setProgress(double progress);

    void paint(Graphics2D g);

    /**
     * Returns the area that {@link #paint(Graphics2D)} covers at the current progress.
     */
    Rectangle getBounds();
}
