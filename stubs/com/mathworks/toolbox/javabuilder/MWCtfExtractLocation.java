// Stand-in for the MATLAB Runtime's javabuilder.jar (not served by any registry).
package com.mathworks.toolbox.javabuilder;

// The stand-in extracts nothing: the component is a compiled class.
public class MWCtfExtractLocation
{
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    public MWCtfExtractLocation(String path)
    {
    }
}
