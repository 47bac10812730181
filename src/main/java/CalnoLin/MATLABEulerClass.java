package CalnoLin;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The <code>MATLABEulerClass</code> class provides a Java interface to the
 * <code>CalnoLin</code> MATLAB function.
 * The {@link #dispose} method <b>must</b> be called on a <code>MATLABEulerClass</code> 
 * instance when it is no longer needed to ensure that native resources allocated by this class 
 * are properly freed.
 */
public class MATLABEulerClass extends MWComponentInstance<MATLABEulerClass>
{

    /**
     * Tracks all instances of this class so that they can be disposed
     * together.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Maintains information used in calling the <code>CalnoLin</code> MATLAB function.
     */
    private static final MWFunctionSignature sCalnoLinSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "VehData2Euler",
                                /* max inputs = */ 6,
                                /* has varargin = */ false);

    /**
     * Internal constructor used by all other constructors for initializing this
     * <code>MATLABEulerClass</code> instance.
     * @param aMCR The MWMCR instance backing this object
     * @throws MWException An error has occurred during the function call.
     */
    private MATLABEulerClass(final MWMCR aMCR) throws MWException
    {
        // Registration happens only after super(aMCR) returns, so a failed construction leaves
        // nothing in sInstances.
        super(aMCR);
        // add this to sInstances
        synchronized(MATLABEulerClass.class) {
            // Every access to sInstances locks on the class object, because HashSet is not
            // thread-safe.
            sInstances.add(this);
        }
    }


    /**
     * Constructs a new instance of the <code>MATLABEulerClass</code> class.
     * @throws MWException An error has occurred during the function call.
     */
    public MATLABEulerClass() throws MWException
    {
        // Uses the default options, which extract to the cache and read the CTF through the class
        // loader.
        this(CalnoLinMCRFactory.newInstance());
    }
    
    /**Component options using the given path as both the CTF source and the
     * extraction location
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // One path is both where the CTF is read from and where it is extracted.
        return new MWComponentOptions(
                new MWCtfExtractLocation(path),
                new MWCtfDirectorySource(path));
    }
    
    /**
     * Constructs a new instance of the <code>MATLABEulerClass</code> class. This
     * instance will be initialized with the path to the CTF archive.
     * @param pathToCTF The path to the CTF archive to use, which is also used
     *                    as the extraction folder.
     * @throws MWException An error has occurred during the function call.
     */
    public MATLABEulerClass(String pathToCTF) throws MWException
    {
        // These options always carry a directory source, so the factory uses them unchanged.
        this(CalnoLinMCRFactory.newInstance(getPathToComponentOptions(pathToCTF)));
    }
    
    /**Constructs a new instance of the <code>MATLABEulerClass</code> class
     * with the given component options
     *
     * @param opts A MWComponentOptions instance; if it has no CTF source,
     *             the default one is used.
     */
    public MATLABEulerClass(MWComponentOptions opts) throws MWException
    {
        // opts must be non-null; a missing CTF source is replaced by the class loader source.
        this(CalnoLinMCRFactory.newInstance(opts));
    }


    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose()
    {
        try {
            super.dispose();
        } finally {
            // The instance leaves the registry even when super.dispose() throws, so no reference
            // to it is kept.
            synchronized(MATLABEulerClass.class) {
                sInstances.remove(this);
            }
        }
    }
  
    /**
     * Runs the <code>CalnoLin</code> MATLAB function as a main program
     * with the given command line arguments.
     *
     * @param args Arguments passed to the MATLAB function.
     */
    public static void main(String[] args)
    {   
        try {
            MWMCR mcr = CalnoLinMCRFactory.newInstance();
            mcr.runMain( sCalnoLinSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            // main never rethrows; any failure is printed to standard error and main returns
            // normally.
            t.printStackTrace();
        }
    }

    /**
     * Disposes all <code>MATLABEulerClass</code> instances created within the current
     * application.
     */
    public static void disposeAllInstances()
    {
        synchronized(MATLABEulerClass.class) {
            // Iterates over a copy because each dispose() removes itself from sInstances, which
            // would otherwise throw ConcurrentModificationException. The lock is reentrant, so
            // those nested synchronized blocks do not deadlock.
            for (Disposable i : new HashSet<Disposable>(sInstances)) {
                i.dispose();
            }
            // After a full pass every instance has already removed itself, so this leaves the set
            // empty either way.
            sInstances.clear();
        }
    }
    

    /**
     * Provides the interface for calling the <code>CalnoLin</code> MATLAB function 
     * where the first input, an instance of List, will be populated with the
     * output parameters of the MATLAB function, and the second input, an instance
     * of List, specifies the input parameters to the MATLAB function.
     * 
     * @param lhs List in which to return outputs. Number of outputs (nargout) is
     * determined by allocated size of this List. Outputs are returned sequentially
     * beginning at index 0.
     * @param rhs List containing inputs. Number of inputs (nargin) is
     * determined by the allocated size of this List. Input arguments may be
     * passed as sequential parameters starting at index 0.
     * @exception MWException An error has occurred during the function call.
     */
    public void CalnoLin(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sCalnoLinSignature);
    }
    

    /**
     * Provides the interface for calling the <code>CalnoLin</code> MATLAB function 
     * where the first input, an array of Object, will be populated with the
     * output parameters of the MATLAB function, and the second input, an array
     * of Object, specifies the input parameters to the MATLAB function.
     * 
     * @param lhs Array in which to return outputs. Number of outputs (nargout) is
     * determined by allocated size of this array. Outputs are returned sequentially
     * beginning at index 0.
     * @param rhs Array containing inputs. Number of inputs (nargin) is
     * determined by the allocated size of this array. Input arguments may be
     * passed as sequential parameters starting at index 0.
     * @exception MWException An error has occurred during the function call.
     */
    public void CalnoLin(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList is a fixed-size view backed by the array, so outputs written by invoke
        // land directly in the caller's lhs. nargout is lhs.length.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sCalnoLinSignature);
    }
    
    /**
     * Provides the interface for calling the <code>CalnoLin</code> MATLAB function 
     * where the input, an array of Object, specifies the input parameters.
     * 
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the MATLAB function.
     * @return Array of length nargout containing the function outputs. Outputs
     * are returned sequentially beginning at index 0.
     * @exception MWException An error has occurred during the function call.
     */
    public Object[] CalnoLin(int nargout, Object... rhs) throws MWException
    {
        // nargout sets the result length; zero requests no outputs and a negative value throws
        // NegativeArraySizeException. The signature allows at most one output.
        Object[] lhs = new Object[nargout];
        // Because lhs is wrapped by Arrays.asList, the results invoke writes appear in the
        // returned array.
        fMCR.invoke(Arrays.asList(lhs),
                 MWMCR.getRhsCompat(rhs, sCalnoLinSignature),
                 sCalnoLinSignature);
        return lhs;
    }
    

}
