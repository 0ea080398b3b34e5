/*
 * Plain holder pairing a text with a path, both public and null until set.
 */
package com.jalrario.wuyou.android.bean;

public class Item {
	public String text;
	public String path;
}
