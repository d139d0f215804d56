// Stand-in for AndEngine's SoundManager: the engine's owner of its sounds, which SoundFactory is
// handed. Nothing is pooled here.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
