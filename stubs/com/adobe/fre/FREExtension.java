package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's extension initializer type (the runtime is a host that this
 * project can't have). The runtime creates it, calls initialize, then createContext.
 */
public interface FREExtension {
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
