/*
 * Checks that MATLABEulerClass, wrapped by RemoteProxy in an RMI-exported MATLABEulerClassRemote
 * proxy, returns the same angles as a direct call. It also checks that a too-short argument list
 * arrives as a RemoteException ending in the component's message, and that dispose through the
 * proxy disposes the wrapped component itself.
 */
package CalnoLin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.rmi.RemoteException;

import org.junit.Test;

public class MATLABEulerClassRemoteTest
{
    @Test
    public void remoteCallsReachTheComponentOverRmi() throws Exception
    {
        System.setProperty("java.rmi.server.hostname", "localhost");
        MATLABEulerClass component = new MATLABEulerClass();
        MATLABEulerClassRemote remote =
            RemoteProxy.newProxyFor(component, MATLABEulerClassRemote.class, false);
        // The leading 1 asks for one output. Level readings with the field along minus y give down
        // (0, 0, 1), east (1, 0, 0) and north (0, -1, 0), so yaw is atan2(1, 0) = 90.
        assertArrayEquals(new double[] {90, 0, 0},
            (double[]) remote.CalnoLin(1, 0, 0, 9.81, 0, -20, 40)[0], 1e-9);
        try {
            remote.CalnoLin(1, 0, 0);
            fail("no RemoteException");
        } catch (RemoteException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("Not enough input arguments"));
        }
        remote.dispose();
        // The refusal is checked on the wrapped object, not through the proxy, because dispose
        // also unexported the proxy.
        MATLABEulerClassTest.assertRefused("Component has been disposed", component, 1, 0, 0, 9.81, 20, 0, 40);
    }
}
