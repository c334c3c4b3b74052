package com.adobe.fre;

/** Stand-in for the AIR runtime's exception of the same name. */
public class FREWrongThreadException extends Exception {
}
