package com.adobe.fre;

/** Stand-in for the AIR runtime's native function type, called from ActionScript. */
public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
