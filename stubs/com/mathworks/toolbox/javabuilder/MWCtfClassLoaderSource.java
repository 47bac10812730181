// Stand-in for the MATLAB Runtime's javabuilder.jar (not served by any registry).
package com.mathworks.toolbox.javabuilder;

public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final ClassLoader fLoader;

    public MWCtfClassLoaderSource(Class<?> aClass)
    {
        fLoader = aClass.getClassLoader();
    }

    public ClassLoader getClassLoader()
    {
        return fLoader;
    }
}
