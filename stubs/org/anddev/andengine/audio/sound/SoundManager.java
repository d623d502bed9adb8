/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): the engine's sound manager.
 */
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
