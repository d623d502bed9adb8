/*
 * Shared values: the 480 by 800 camera area, the preferences file name, and email text whose
 * message begins with a space so it can follow a prefix.
 */
package com.brilelor.carracinggame;

public interface GameConstants {
	
	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;
	
	public static final String PREFS_NAME = "DataFile";
	public static final String EMAIL_SUBJECT = "Highway Racer(Android Game)";	
	public static final String EMAIL_MESSAGE = " playing \"Highway Racer\" on Android."
			+ " \nhttps://play.google.com/store/apps/details?id=com.example.highwayracer";
	
}
