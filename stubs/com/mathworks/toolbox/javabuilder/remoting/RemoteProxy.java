// Stand-in for the MATLAB Runtime's javabuilder.jar (not served by any registry).
package com.mathworks.toolbox.javabuilder.remoting;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class RemoteProxy
{
    // marshalOutputs has no work here: outputs are Java values already.
    public static <T extends Remote> T newProxyFor(final Object impl, Class<T> remoteInterface,
            boolean marshalOutputs) throws RemoteException
    {
        Remote proxy = (Remote) Proxy.newProxyInstance(remoteInterface.getClassLoader(),
                new Class<?>[] {remoteInterface}, (self, method, args) -> {
                    try {
                        return impl.getClass().getMethod(method.getName(), method.getParameterTypes())
                                .invoke(impl, args);
                    } catch (InvocationTargetException e) {
                        throw new RemoteException(e.getCause().getMessage());
                    } finally {
                        if (method.getName().equals("dispose")) {
                            UnicastRemoteObject.unexportObject((Remote) self, true);
                        }
                    }
                });
        return remoteInterface.cast(UnicastRemoteObject.exportObject(proxy, 0));
    }
}
