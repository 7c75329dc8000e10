package uk.co.valsatro.opencop.surreypolice;

import org.appcelerator.titanium.TiStylesheet;

/**
 * The application stylesheet class used by the Titanium runtime.
 */
public final class ApplicationStylesheet extends TiStylesheet {}
