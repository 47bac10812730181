/*
 * Calls MATLABEulerClass directly and checks its results: what its command-line main prints, and
 * the three library calling forms (output count with varargs, List pair and array pair). It also
 * covers the messages for bad argument counts and values, loading from a folder or from options,
 * and disposal of one instance or of all instances. The helpers angles and assertRefused are
 * package-visible so the remote test can reuse them.
 */
package CalnoLin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MATLABEulerClassTest
{
    /**
     * Requests exactly one output and casts it to double[], the {yaw, pitch, roll} array.
     */
    static double[] angles(MATLABEulerClass component, Object... rhs) throws MWException
    {
        return (double[]) component.CalnoLin(1, rhs)[0];
    }

    /**
     * Passes only if the call throws MWException with exactly this message; a call that returns
     * fails the test.
     */
    static void assertRefused(String message, MATLABEulerClass component, int nargout, Object... rhs)
    {
        try {
            component.CalnoLin(nargout, rhs);
            fail("no MWException");
        } catch (MWException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void commandLinePrintsTheAnglesOrNamesMissingInputs()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // The old streams are kept so the finally block can restore them even when an assertion
        // fails, leaving other tests with normal console output.
        PrintStream oldOut = System.out;
        PrintStream oldErr = System.err;
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(err, true));
        try {
            MATLABEulerClass.main(new String[] {"0", "0", "9.81", "0", "-20", "40"});
            // Pitch prints as -0.0 because down[0] is 0 and asin(-0.0) is -0.0, which
            // Arrays.toString keeps.
            assertEquals("[90.0, -0.0, 0.0]", out.toString().trim());
            // Cleared so the check after the finally block sees only the second run's output.
            out.reset();
            // Two arguments are fewer than the six parameters, so the error is expected on stderr
            // and nothing on stdout.
            MATLABEulerClass.main(new String[] {"0", "0"});
        } finally {
            System.setOut(oldOut);
            System.setErr(oldErr);
        }
        assertEquals("", out.toString());
        assertTrue(err.toString(), err.toString().contains("Not enough input arguments"));
    }

    @Test
    public void libraryCallReturnsTheAnglesInAllThreeForms() throws MWException
    {
        MATLABEulerClass component = new MATLABEulerClass();
        // The field points forward (positive x), so north is the nose direction and yaw is 0.
        assertArrayEquals(new double[] {0, 0, 0}, angles(component, 0, 0, 9.81, 20, 0, 40), 1e-9);
        assertArrayEquals(new double[] {90, 0, 0}, angles(component, 0, 0, 9.81, 0, -20, 40), 1e-9);
        // The reading has length 9.81, so down is about (-0.5, 0, 0.866) and pitch is asin(0.5) =
        // 30; inputs are rounded, hence the 0.01 tolerance.
        assertEquals(30, angles(component, -4.905, 0, 8.496, 20, 0, 40)[1], 0.01);
        // Roll is atan2(3.355, 9.218), about 20 degrees.
        assertEquals(20, angles(component, 0, 3.355, 9.218, 20, 0, 40)[2], 0.01);

        Object[] rhs = {0, 0, 9.81, 0, -20, 40};
        // A fixed-size one-element list: its size is the number of outputs asked for, and the
        // result is stored with set.
        List<Object> lhs = Arrays.asList(new Object[1]);
        component.CalnoLin(lhs, Arrays.asList(rhs));
        Object[] lhsArray = new Object[1];
        component.CalnoLin(lhsArray, rhs);
        double[] expected = angles(component, rhs);
        // A delta of 0 requires the three calling forms to give identical values.
        assertArrayEquals(expected, (double[]) lhs.get(0), 0);
        assertArrayEquals(expected, (double[]) lhsArray[0], 0);
        component.dispose();
    }

    @Test
    public void libraryCallRefusesWrongArguments() throws MWException
    {
        MATLABEulerClass component = new MATLABEulerClass();
        // Seven inputs and two outputs each exceed the function's limits.
        assertRefused("Too many input arguments", component, 1, 0, 0, 9.81, 20, 0, 40, 1);
        assertRefused("Too many output arguments", component, 2, 0, 0, 9.81, 20, 0, 40);
        assertRefused("Input is not a number: north", component, 1, 0, 0, 9.81, 20, 0, "north");
        component.dispose();
    }

    @Test
    public void componentLoadsFromAFolderOrFromOptions() throws MWException
    {
        // A folder holding the compiled component class loads it; a missing folder instead gives
        // "Component not found".
        assertEquals(90, angles(new MATLABEulerClass("target/classes"), 0, 0, 9.81, 0, -20, 40)[0], 1e-9);
        try {
            new MATLABEulerClass("no/such/folder");
            fail("no MWException");
        } catch (MWException e) {
            assertEquals("Component not found: CalnoLin.VehData2Euler", e.getMessage());
        }
        // The test expects a null CTF source in the options to still find the component.
        MWComponentOptions options = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE, null);
        assertEquals(90, angles(new MATLABEulerClass(options), 0, 0, 9.81, 0, -20, 40)[0], 1e-9);
    }

    @Test
    public void disposedInstancesRefuseCalls() throws MWException
    {
        MATLABEulerClass first = new MATLABEulerClass();
        MATLABEulerClass second = new MATLABEulerClass();
        MATLABEulerClass third = new MATLABEulerClass();
        first.dispose();
        // Disposing first must not affect second, which still computes below.
        assertRefused("Component has been disposed", first, 1, 0, 0, 9.81, 20, 0, 40);
        angles(second, 0, 0, 9.81, 20, 0, 40);
        // Reaches third as well, though it was never called, yet a new instance created afterwards
        // still works.
        MATLABEulerClass.disposeAllInstances();
        assertRefused("Component has been disposed", second, 1, 0, 0, 9.81, 20, 0, 40);
        assertRefused("Component has been disposed", third, 1, 0, 0, 9.81, 20, 0, 40);
        angles(new MATLABEulerClass(), 0, 0, 9.81, 20, 0, 40);
    }
}
