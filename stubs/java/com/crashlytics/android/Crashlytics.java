/*
 * Stand-in for the Crashlytics crash-reporting kit, which is not served by any registry here.
 * It is a kit handed to Fabric.with and reports nothing.
 */
package com.crashlytics.android;

/**
 * Empty, unlike the real kit, which offers static logging methods.
 */
public class Crashlytics {
}
