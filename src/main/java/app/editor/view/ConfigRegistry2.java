package app.editor.view;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maintains registrations of EditorMode configurations.
 */
public final class ConfigRegistry2 {
    /**
     * The instance which is configured with EditorMode defaults.
     */
    private final ModeConfig defaultConfig = new ModeConfig("DEFAULT");
    /**
     * Named configurations.
     */
    Map configs;
    /**
     * Contains the names of the registered EditorMode configurations.
     */
    Set configNames;

    /**
     * Sets up the default configuration that is used by the EditorMode.
     */
    ConfigRegistry2() {
        // The default config sets only the bend handler and path calculator.
        defaultConfig.bendHandler = new DefaultBendHandler();
        defaultConfig.pathCalculator = new DefaultPathCalculator();

        //create a registry for customized configurations specific instances
        configs = new HashMap();
        //registrations are executed with register(name,map) methods
        configNames = Collections.unmodifiableSet( configs.keySet() );
    } // constructor

    // Provides default configuration.
    /**
     * Creates a default Map of configurations to be used when registering a
     * custom EditorMode configuration.
     */
    public Map defaultHandlers() {
        // Returns a new map on each call, so callers can add entries without touching other
        // results.
        final Map result = new HashMap();
        result.put( BendHandler.class, new DefaultBendHandler() );
        result.put( PathCalculator.class, new DefaultPathCalculator() );

        return result;
    }

    /**
     * Adds a named EditorMode configuration. The entries of <code>handlers</code>
     * are registered for the following interfaces:
     * <p/>
     *
     * vK<br> wz<br> Ti<br> bz<br> lt<br> PathCalculator<br> lz<br> T3<br> P9<br> v8<br>
     * BendHandler<br> bZ<br> TE<br> lM<br> om<br> dC<br> <p/> The ModeConfig instance that
     * is created is filled with the entries of <code>handlers</code>.
     * Entries for PathCalculator and BendHandler are required.
     *
     * @param handlers A Map with Class and instance entries that define the
     *                 EditorMode's behavior.
     * @see #defaultHandlers()
     */
    public void register( final String name, final Map handlers ) {
        // Every handler type is read. Absent keys become null, and a value of the wrong type
        // throws ClassCastException.
        final ModeConfig config = new ModeConfig( name );
        //fill it with the named user settings
        config.vKHandler = ( vK )handlers.get( vK.class );
        config.wzHandler = ( wz )handlers.get( wz.class );
        config.tiHandler = ( Ti )handlers.get( Ti.class );
        config.bzHandler = ( bz )handlers.get( bz.class );
        config.ltHandler = ( lt )handlers.get( lt.class );
        config.pathCalculator = ( PathCalculator )handlers.get( PathCalculator.class );
        config.lzHandler = ( lz )handlers.get( lz.class );
        config.t3Handler = ( T3 )handlers.get( T3.class );
        config.p9Handler = ( P9 )handlers.get( P9.class );
        config.v8Handler = ( v8 )handlers.get( v8.class );
        config.bendHandler = ( BendHandler )handlers.get( BendHandler.class );
        config.bZHandler = ( bZ )handlers.get( bZ.class );
        config.teHandler = ( TE )handlers.get( TE.class );
        config.lMHandler = ( lM )handlers.get( lM.class );
        config.omHandler = ( om )handlers.get( om.class );
        config.dCHandler = ( dC )handlers.get( dC.class );

        // Both checks run before the put, so a failed call leaves any earlier config under this
        // name in place.
        if( config.pathCalculator == null ) {
            throw new IllegalArgumentException( "Need PathCalculator instance!" );
        }

        if( config.bendHandler == null ) {
            throw new IllegalArgumentException( "Need BendHandler instance!" );
        }

        // A repeated name replaces the earlier config with a new instance.
        configs.put( name, config );
    } // method

    /**
     * Looks up the handler registered for the given interface type in the
     * named configuration. Returns null if there is no configuration with
     * that name or the type is not one of the handler interfaces.
     *
     * @param name  The name of the EditorMode configuration.
     * @param clazz The interface type, which acts as a key to retrieve a
     *              handler instance that is used by the EditorMode. The
     *              interface types can be one of vK, wz, Ti, bz, lt,
     *              PathCalculator, lz, T3, P9, v8, BendHandler, bZ, TE, lM, om, dC.
     */
    public Object lookup( final String name, final Class clazz ) {
        // Class keys are compared by identity. A subtype or other class falls through to null.
        final ModeConfig config = ( ModeConfig )configs.get( name );

        if( config == null ) {
            return null;
        }

        if( clazz == vK.class ) {
            return config.vKHandler;
        }

        if( clazz == wz.class ) {
            return config.wzHandler;
        }

        if( clazz == Ti.class ) {
            return config.tiHandler;
        }

        if( clazz == bz.class ) {
            return config.bzHandler;
        }

        if( clazz == lt.class ) {
            return config.ltHandler;
        }

        if( clazz == PathCalculator.class ) {
            return config.pathCalculator;
        }

        if( clazz == lz.class ) {
            return config.lzHandler;
        }

        if( clazz == T3.class ) {
            return config.t3Handler;
        }

        if( clazz == P9.class ) {
            return config.p9Handler;
        }

        if( clazz == v8.class ) {
            return config.v8Handler;
        }

        if( clazz == BendHandler.class ) {
            return config.bendHandler;
        }

        if( clazz == bZ.class ) {
            return config.bZHandler;
        }

        if( clazz == TE.class ) {
            return config.teHandler;
        }

        if( clazz == lM.class ) {
            return config.lMHandler;
        }

        if( clazz == om.class ) {
            return config.omHandler;
        }

        if( clazz == dC.class ) {
            return config.dCHandler;
        }

        return null;
    } // method

    /**
     * Returns the default configuration, used by an instance of EditorMode.
     */
    ModeConfig getDefaultConfig() {
        return defaultConfig;
    }

    /**
     * Applies a specific configuration to the given EditorMode.
     * If no configuration with this name is registered, an
     * IllegalArgumentException is thrown.
     *
     * @param mode A EditorMode instance that has been set up already.
     * @param name A named configuration which has been registered at
     *             this ConfigRegistry2 instance.
     */
    public void applyConfig( final EditorMode mode, final String name ) {
        final ModeConfig config = ( ModeConfig )configs.get( name );

        if( config == null ) {
            throw new IllegalArgumentException();
        }

        // Reapplying the same instance does nothing: no lM configure and no configurationChanged.
        // Re-registering a name creates a new instance, so applying it runs both again.
        if( EditorMode.getConfig( mode ) == config ) {
            return;
        }

        EditorMode.setConfig( mode, config );

        // The lM handler is optional and runs before the mode is told of the change.
        if( EditorMode.getConfig( mode ).lMHandler != null ) {
            EditorMode.getConfig( mode ).lMHandler.configure( mode );
        }

        mode.configurationChanged();
    } // method

    /**
     * Returns the names of the registered EditorMode configurations.
     */
    public Set getConfigNames() {
        // A read-only live view of the configs keys, so it follows later register and unregister
        // calls.
        return configNames;
    }

    /**
     * Unregisters an EditorMode configuration.
     *
     * @param name The name of the EditorMode configuration.
     */
    public void unregister( final String name ) {
        // Unknown names are ignored.
        configs.remove( name );
    } // method
} // class
