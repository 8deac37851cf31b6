/*
 * Animates a component snapshot breaking into a grid of tiles that fly outward from its center,
 * spin and fade, driven by a progress value set from outside. createTiles cuts the snapshot into
 * tiles and stores a random velocity and fade point per tile in a params row; paint and getBounds
 * recompute each tile's position from those rows and the current progress. In reverse the motion
 * runs backward, so tiles converge and fade in.
 */
package app.editor.view;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.Random;

final class TileShatter implements AnimatedEffect {

    /**
     * Column indexes into each params row: offset from center, velocity, and the progress at which
     * fading begins.
     */
    private static final int OFFSET_X = 0;
    private static final int OFFSET_Y = 1;
    private static final int VELOCITY_X = 2;
    private static final int VELOCITY_Y = 3;
    private static final int FADE_POINT = 4;
    private static final Random random = new Random();
    private final Rectangle bounds;
    private final BufferedImage[] tiles;
    private final double[][] params;
    private final boolean reverse;
    private double progress;

// ----------------------------------------------------------
    TileShatter( final Rectangle bounds, final BufferedImage[] tiles, final double[][] params,
                 final boolean reverse ) {
        this.bounds = bounds;

        this.tiles = tiles;
        this.params = params;
        this.reverse = reverse;

        progress = 0.0;
    }

// ----------------------------------------------------------
    public double getProgress() {
        return progress;
    }

// ----------------------------------------------------------
    public void setProgress( final double progress ) {
        this.progress = progress;
    }

// ----------------------------------------------------------
    public void paint( final Graphics2D g ) {
        // compute center
        final double centerX = bounds.getCenterX();
        // max runs 0 to 55 as progress goes 0 to 1 (55 to 0 in reverse) and scales both travel and
        // rotation; e.g. progress 0.5, velocity 3, offset -10, center 100 gives x = (int)(100 +
        // 27.5*3 - 10) = 172.
        final double centerY = bounds.getCenterY();

        // crank it up
        final double max = ( reverse ? 1.0 - progress : progress ) * 55.0;

        // render the tiles
        for( int t = 0; t < tiles.length; t++ ) {
            // extrapolate new position
            final int tx = ( int )( centerX + ( ( max ) * params[t][VELOCITY_X] + params[t][OFFSET_X] ) );
            // Each tile rotates about its own center on top of the caller's transform, which is
            // restored after every tile so angles do not accumulate.
            final int ty = ( int )( centerY + ( ( max ) * params[t][VELOCITY_Y] + params[t][OFFSET_Y] ) );

            // save current xform
            final AffineTransform af = g.getTransform();

            // transform based on current position, our center
            // and the progress
            g.rotate( max * .035, tx + tiles[t].getWidth() * .5,
                      ty + tiles[t].getHeight() * .5 );

            // only access alpha pattern if needed
            if( reverse && progress <= params[t][FADE_POINT] || !reverse && progress >= params[t][FADE_POINT] ) {
                // save current composite
                final Composite comp = g.getComposite();

                // set fade
                g.setComposite( AlphaComposite.getInstance( AlphaComposite.SRC_OVER,
                                ( !reverse ) ? ( 1.0 > params[t][FADE_POINT] ? ( float )
                                                ( ( 1.0 - progress ) / ( 1.0 - params[t][FADE_POINT] ) ) : 0.0f ) :
                                ( 0.0 < params[t][FADE_POINT] ? ( float )
                                  ( progress / params[t][FADE_POINT] ) : 1.0f ) ) );

                // render it
                g.drawImage( tiles[t], tx, ty, null );

                // restore composite
                g.setComposite( comp );
            } // index if
            else {
                // In the fade case above, forward alpha falls from 1 at FADE_POINT to 0 at
                // progress 1 (fade 0.8, progress 0.9 gives 0.1/0.2 = 0.5) and reverse alpha is
                // progress/FADE_POINT; otherwise the caller's composite is used.
                g.drawImage( tiles[t], tx, ty, null );
            } // else

            // restore
            g.setTransform( af );
        } // outer for
    } // method

// ----------------------------------------------------------
    public Rectangle getBounds() {
        // compute the bounds of all the particles
        final Rectangle r = new Rectangle();
        // r starts empty at the origin, so the result always contains 0,0; each tile, shifted by
        // 10, stretches it.
        final double centerX = bounds.getCenterX();
        final double centerY = bounds.getCenterY();

        // crank it up
        final double max = ( reverse ? 1.0 - progress : progress ) * 55.0;

        // constraint each tile, allowing for serious rotations
        for( int t = 0; t < tiles.length; t++ ) {
            // extrapolate new position
            final int tx = ( int )( centerX + ( ( max ) * params[t][VELOCITY_X] + params[t][OFFSET_X] ) ) +
                           10;
            final int ty = ( int )( centerY + ( ( max ) * params[t][VELOCITY_Y] + params[t][OFFSET_Y] ) ) +
                           10;

            // Moving the left edge widens r equally so its right edge stays put.
            if( tx < r.x ) {
                r.width += r.x - tx;
                r.x = tx;
            }

            if( ty < r.y ) {
                r.height += r.y - ty;
                r.y = ty;
            }

            final int w = tx + tiles[t].getWidth();

            if( w > r.x + r.width ) {
                r.width += w - r.x - r.width;
            }

            final int h = ty + tiles[t].getHeight();

            if( h > r.y + r.height ) {
                r.height += h - r.y - r.height;
            }
        } // outer for

        // done
        return r;
    } // method

// ----------------------------------------------------------
    static double hypot( final double x, final double y ) {
        // Euclidean length of (x, y), e.g. 3 and 4 give 5.
        return Math.sqrt( x * x + y * y );
    }

// ----------------------------------------------------------
    static TileShatter createTiles( final ComponentSnapshot comp, final Rectangle bounds, final int tiles_x,
                                    final boolean reverse ) {
        // halve the tile count until every tile is at least one pixel wide and high
        int attempt = tiles_x;

        // Halves attempt until each tile gets at least one pixel per axis, e.g. width 30 with
        // tiles_x 40 stops at 20; if attempt reaches 0 the division throws ArithmeticException.
        while( 0 == ( comp.getWidth() / attempt ) || 0 == ( comp.getHeight() / attempt ) ) {
            attempt /= 2;
        } // while

        // Leftover pixels go one each to the first columns and rows, so width 30 in 4 columns
        // gives 8, 8, 7, 7.
        final int base_dx = ( comp.getWidth() / attempt );
        final int res_dx = ( comp.getWidth() % attempt );
        final int base_dy = ( comp.getHeight() / attempt );
        final int res_dy = ( comp.getHeight() % attempt );

        // find center
        final double centerX = bounds.getWidth() * .5;
        // Center is bounds-local while paint adds bounds' absolute center, so at zero spread a
        // tile lands at bounds.x + tx, its original place.
        final double centerY = bounds.getHeight() * .5;

        // carve out tiles
        int y;
        int x;
        final BufferedImage[] tiles = new BufferedImage[attempt * attempt];
        final double[][] params = new double[tiles.length][5];
        final BufferedImage source = ComponentSnapshot.getImage( comp );

        for( int n = 0, ty = 0; n < attempt; ty += y, n++ ) {
            y = n < res_dy ? base_dy + 1 : base_dy;

            for( int m = 0, tx = 0; m < attempt; tx += x, m++ ) {
                // subimage for this tile
                x = m < res_dx ? base_dx + 1 : base_dx;

                // index
                final int tile_i = n * attempt + m;
                tiles[tile_i] =
                    source.getSubimage( tx, ty, x, y );

                // offset this tile_i from the center
                final double offsetX = tx - centerX;
                final double offsetY = ty - centerY;
                params[tile_i][OFFSET_X] = offsetX;
                params[tile_i][OFFSET_Y] = offsetY;

                // explode, baby, explode!
                for( int i = 0; i < 2; i++ ) {
                    // Velocity is a random fraction of the offset on that axis, so tiles move away
                    // from center, farther ones faster; a zero offset gets ±1 instead.
                    params[tile_i][VELOCITY_X + i] =
                        TileShatter.random.nextDouble() * params[tile_i][OFFSET_X + i];

                    if( 0.0 == params[tile_i][OFFSET_X + i] ) {
                        params[tile_i][VELOCITY_X + i] = TileShatter.random.nextBoolean() ? 1.0 : -1.0;
                    } // index if
                } // inner for

                // randomly decide on when to fade this tile
                params[tile_i][FADE_POINT] = TileShatter.random.nextDouble() * .5;

                // Fade points lie in [0, 0.5); forward runs flip them into (0.5, 1], so tiles fade
                // out late, while reverse tiles fade in early.
                if( !reverse ) {
                    params[tile_i][FADE_POINT] = 1.0 - params[tile_i][FADE_POINT];
                } // index if
            } // inner for
        } // main for

        return new TileShatter( bounds, tiles, params, reverse );
    } // method
} // class
