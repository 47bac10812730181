// Stand-in for the MATLAB Runtime's javabuilder.jar (not served by any registry).
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

// Runs the component's compiled class in place of a CTF archive on the MATLAB Runtime.
public class MWMCR
{
    private Class<?> fComponent;

    private MWMCR(Class<?> component)
    {
        fComponent = component;
    }

    public static MWMCR newInstance(MWComponentOptions options, Class<?> factoryClass,
            String componentName, String componentId, int[] version) throws MWException
    {
        String name = factoryClass.getPackage().getName() + "." + componentName;
        try {
            return new MWMCR(Class.forName(name, true, options.getCtfSource().getClassLoader()));
        } catch (ClassNotFoundException e) {
            throw new MWException("Component not found: " + name);
        }
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        if (fComponent == null) {
            throw new MWException("Component has been disposed");
        }
        if (rhs.size() > signature.fMaxInputs) {
            throw new MWException("Too many input arguments");
        }
        if (lhs.size() > signature.fMaxOutputs) {
            throw new MWException("Too many output arguments");
        }
        Method function = null;
        for (Method method : fComponent.getMethods()) {
            if (method.getName().equals(signature.fName)) {
                function = method;
            }
        }
        if (rhs.size() < function.getParameterTypes().length) {
            throw new MWException("Not enough input arguments");
        }
        Object[] args = new Object[rhs.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = toDouble(rhs.get(i));
        }
        try {
            Object result = function.invoke(null, args);
            if (!lhs.isEmpty()) {
                lhs.set(0, result);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new MWException(e.toString());
        }
    }

    private static Double toDouble(Object input) throws MWException
    {
        if (input instanceof Number) {
            return ((Number) input).doubleValue();
        }
        try {
            // Strings are parsed as numbers here, whereas the MATLAB Runtime passes a Java String
            // to the function as a char array.
            return Double.valueOf((String) input);
        } catch (ClassCastException | NullPointerException | NumberFormatException e) {
            throw new MWException("Input is not a number: " + input);
        }
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        Object[] lhs = new Object[1];
        invoke(Arrays.asList(lhs), Arrays.asList(args), signature);
        System.out.println(Arrays.toString((double[]) lhs[0]));
    }

    public void dispose()
    {
        fComponent = null;
    }
}
