package CalnoLin;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The <code>MATLABEulerClassRemote</code> class provides a remote Java interface to
 * <code>MATLABEulerClass</code>.
 * The {@link #dispose} method <b>must</b> be called on a <code>MATLABEulerClassRemote</code> 
 * instance when it is no longer needed to ensure that native resources allocated by this class 
 * are properly freed.
 */
public interface MATLABEulerClassRemote extends Poolable
{
    // everything should be thrown as a RemoteException
    /**
     * Provides the standard interface for calling the <code>CalnoLin</code> MATLAB function with 
     * the given input arguments.
     * 
     * @param nargout Number of outputs to return
     * @param rhs     The inputs to the MATLAB function
     * @return Array of length nargout containing the function outputs. Outputs
     * are returned sequentially in the object array.
     * @exception RemoteException An error has occurred during the function call or
     * while communicating with the server.
     */
    public Object[] CalnoLin(int nargout, Object... rhs)
        throws RemoteException;
    


    /**
     * Frees native resources associated with this object
     */
    public void dispose()
        throws RemoteException;

}
