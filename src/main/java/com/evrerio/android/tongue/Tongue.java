/*
 * Holds one tongue: two names, two video file names and a fixed id. toString gives the native
 * name, which the list adapters show and TongueModel sorts by.
 */
package com.evrerio.android.tongue;

/**
 * A card with a foreign and a native side; the videos are file names in the tongue's folder.
 */
public class Tongue {
	public String nameForeign = "";
	public String nameNative = "";
	public String videoForeign = "";
	public String videoNative = "";
	private final long id;

	public Tongue(final long id) {
		this.id = id;
	}

	/**
	 * The time the tongue was made in ms; its files in the folder are named from it.
	 */
	public long getId() {
		return id;
	}

	@Override
	public String toString() {
		return nameNative;
	}
}
