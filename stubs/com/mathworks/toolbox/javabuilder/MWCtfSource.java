// Stand-in for the MATLAB Runtime's javabuilder.jar (not served by any registry).
package com.mathworks.toolbox.javabuilder;

public interface MWCtfSource
{
    ClassLoader getClassLoader() throws MWException;
}
