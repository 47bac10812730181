package CalnoLin;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The <code>CalnoLinMCRFactory</code> class provides static methods for creating
 * <code>com.mathworks.toolbox.javabuilder.internal.MWMCR</code> instances used by the
 * CalnoLin component.
 * 
 * @see com.mathworks.toolbox.javabuilder.internal.MWMCR
 * @see com.mathworks.toolbox.javabuilder.MWComponentOptions
 */
public class CalnoLinMCRFactory
{
    /**
     * Indicates CTF component ID
     */
    private static final String sComponentId = "VehData2Eule_94e92ba4-868c-4fa0-84b8-a75bf35e090f";
    /**
     * Every MCR this factory creates is opened with this fixed name and the ID above; only the
     * options differ between callers.
     */
    private static final String sComponentName = "VehData2Euler";

    /**
     * Default component options: extract to the cache and load the CTF
     * through this class's class loader
     */ 
    private static final MWComponentOptions sDefaultComponentOptions =  new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(CalnoLinMCRFactory.class));

    /**
     * Private constructor to prevent instantiation.
     */
    private CalnoLinMCRFactory() {}

    /**
     * Creates a new instance of a MWMCR with the specified options. If the
     * options have no CTF source, a copy of them is used with the default
     * class loader CTF source.
     * 
     * @param aOptions Component options for the new MWMCR instance
     * @return A new MWMCR instance
     * @throws MWException if an error occurs
     */
    public static MWMCR newInstance(final MWComponentOptions aOptions) 
            throws MWException
    {
        MWComponentOptions inOptions = null;
        // aOptions must be non-null, since it is dereferenced here before any MCR exists.
        if (null == aOptions.getCtfSource()) {
            // The copy takes the default source, so the caller's options object is left unchanged.
            inOptions = new MWComponentOptions(aOptions);
            inOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        } else {
            // Options that already name a CTF source, such as a directory source, are passed
            // through as given.
            inOptions = aOptions;
        }
      
        return MWMCR.newInstance(inOptions, 
                                 CalnoLinMCRFactory.class, 
                                 sComponentName,
                                 sComponentId,
                                 new int[] {9, 9, 0});
    }


    /**
     * Creates a new instance of a MWMCR with the default options.
     * 
     * @return A new MWMCR instance
     * @throws MWException if an error occurs
     */
    public static MWMCR newInstance() 
            throws MWException
    {
        // The default options already carry the class loader source, so the copy branch is never
        // taken here.
        return newInstance(sDefaultComponentOptions);
    }
}
