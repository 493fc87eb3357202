/*
 * Empty interface declaring no methods, usable only as a type marker.
 */
package com.briritro.easyerp.presentation.base;

public interface BackHandler {
}
