/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): the engine's music manager.
 */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
