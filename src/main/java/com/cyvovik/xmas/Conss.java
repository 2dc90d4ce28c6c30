/*
 * Holds app-wide state in static fields: vibrate and sound flags starting at "on", plus the chosen
 * level's name and number.
 */
package com.cyvovik.xmas;

public class Conss {
 public static String vibrate="on";
 public static String sound="on";
 /**
  * These instance accessors read and write the static fields, so every Conss object shares one
  * value.
  */
 public String getvibrate()
 {
 return vibrate;	
 }
 public String getsound()
 {
 return sound;	
 }
 
 public void setvibrate(String vibrate)
 {
 Conss.vibrate=vibrate;
 }
 public void setsound(String sound)
 {
Conss.sound=sound;	
 }
 public static Integer[] mThumbIds;
 public static String levelnum;
 public static String levels;
 public static String getLevelnum() {
	return levelnum;
}

public static void setLevelnum(String levelnum) {
	Conss.levelnum = levelnum;
}

public static String getLevels() {
	return levels;
}

public static void setLevels(String levels) {
	Conss.levels = levels;
}
 
}
