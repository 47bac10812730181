// Stand-in for the MATLAB Runtime's javabuilder.jar (not served by any registry).
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

public class MWCtfDirectorySource implements MWCtfSource
{
    private final File fDirectory;

    public MWCtfDirectorySource(String path)
    {
        fDirectory = new File(path);
    }

    // Only the folder itself, no parent: a missing folder finds no component.
    public ClassLoader getClassLoader() throws MWException
    {
        try {
            return new URLClassLoader(new URL[] {fDirectory.toURI().toURL()}, null);
        } catch (MalformedURLException e) {
            throw new MWException(e.getMessage());
        }
    }
}
