package org.appcelerator.titanium;

/** Stand-in for the Titanium SDK's stylesheet base class; it holds no styles. */
public class TiStylesheet {
}
