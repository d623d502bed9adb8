/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): the camera is stretched over the
 * whole surface.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
