/*
 * Holds an interval and a key index for one song note; serializable.
 */
package com.quavano.babypiano;

import java.io.Serializable;

public class MusicNote implements Serializable {

	protected long interval;
	protected int key;

	MusicNote(long interval, int key) {
		this.interval = interval;
		this.key = key;
	}
}
