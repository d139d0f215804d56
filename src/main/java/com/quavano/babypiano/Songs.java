/*
 * Holds three built-in songs as lists of MusicNote, each built from a flat int array of interval
 * and key pairs. Each Song keeps a cursor, currentnote: getNote reads it and advances it, while
 * getNotewoIncreament only reads it. hasNext and isLastNote compare the cursor with the last
 * index. songlist orders the songs, and currentsong selects one, starting at 0.
 */
package com.quavano.babypiano;

import java.util.ArrayList;

public class Songs {

	Song song1 = new Song("Twinkle, Twinkle Little Star",
			new ArrayList<MusicNote>());
	Song song2 = new Song("London Bridge Is Falling Down",
			new ArrayList<MusicNote>());
	Song song3 = new Song("Jingle Bells",
			new ArrayList<MusicNote>());
	
	public int currentsong;
	public Song[] songlist;

	public Songs() {
		loadSongs();
	}

	/**
	 * Called from the constructor; each call appends to the songs' existing note lists, so a
	 * second call would add every note again.
	 */
	void loadSongs() {

		/**
		 * TWINKLE
		 */
		this.song1.addnote(new int[] { 
				400, 0,
				400, 0, 
				400, 4,
				400, 4,
				400, 5,
				400, 5,
				800, 4,
								
				400, 3,
				400, 3,
				400, 2,
				400, 2,
				400, 1,
				400, 1,
				800, 0,
				
				400, 4,
				400, 4,
				400, 3,
				400, 3,
				400, 2,
				400, 2,
				800, 1,
				
				400, 4,
				400, 4,
				400, 3,
				400, 3,
				400, 2,
				400, 2,
				800, 1,
				
				400, 0,
				400, 0,
				400, 4,
				400, 4,
				400, 5,
				400, 5,
				800, 4,
				
				400, 3,
				400, 3,
				400, 2,
				400, 2,
				400, 1,
				400, 1,
				800, 0,
								
		});
		
		/**
		 * LONDON BRIDGE
		 */		
		this.song2.addnote(new int[] {				
				600, 4, 200, 5,
				400, 4,
				400, 3,
				400, 2,
				400, 3,
				800, 4,
				
				400, 1,
				400, 2,
				800, 3,
				
				400, 2,
				400, 3,
				800, 4,
				
				600, 4, 200, 5,
				400, 4,
				400, 3,
				400, 2,
				400, 3,
				800, 4,				
				
				800, 1,
				800, 4,
				400, 2,
				800, 0,
				
		});
		
		
		/**
		 * JINGLE BELLS
		 */	
		this.song3.addnote(new int[] {				
				400, 2,
				400, 2,
				800, 2,
				
				400, 2,
				400, 2,
				800, 2,
				
				400, 2,
				400, 4,
				600, 0, 200, 1,
				1600, 2,
				
				400, 3, 
				400, 3,
				600, 3, 200, 3,
				400, 3,
				400, 2, 
				400, 2,
				200, 2, 200, 2,
				
				400, 2,
				400, 1,
				400, 1,
				400, 2, 
				800, 1,
				800, 4,
				
				// REPEAT

				400, 2,
				400, 2,
				800, 2,
				
				400, 2,
				400, 2,
				800, 2,
				
				400, 2,
				400, 4,
				600, 0, 200, 1,
				1600, 2,
				
				400, 3, 
				400, 3,
				600, 3, 200, 3,
				400, 3,
				400, 2, 
				400, 2,
				200, 2, 200, 2,
				
				400, 4,
				400, 4,
				400, 3,
				400, 1,
				
				800, 0, 	
								
		});

		
		// The order here fixes the indices currentsong uses: 0 Twinkle, 1 London Bridge, 2 Jingle
		// Bells.
		songlist = new Song[] { 
		
				this.song1, this.song2, this.song3
		};
		currentsong = 0;

	}

	protected class Song {
		public int currentnote;
		ArrayList<MusicNote> musicnotes = new ArrayList<MusicNote>();
		public String songname;

		/**
		 * True everywhere except exactly on the last index. For an empty list, size() - 1 is -1,
		 * so cursor 0 gives true. Once getNote has moved the cursor to size, it gives true again.
		 */
		boolean hasNext() {
			if (this.currentnote == musicnotes.size() - 1) {
				return false;
			}
			return true;
		}
		
		public boolean isLastNote() {
			if (this.currentnote == musicnotes.size() - 1) {
				return true;
			}
			return false;
		}
		
		/**
		 * Returns the note at the cursor, then advances. With three notes, cursor 2 returns the
		 * last note and moves to 3. After that it returns null and stays at 3.
		 */
		public MusicNote getNote() {
			if (this.currentnote > musicnotes.size() - 1) {
				return null;
			}
			MusicNote mn = musicnotes.get(this.currentnote);
			this.currentnote++;
			return mn;
		}

		
		public MusicNote getNotewoIncreament() {
			if (this.currentnote > musicnotes.size() - 1) {
				return null;
			}
			return musicnotes.get(this.currentnote);
		}

		/**
		 * Keeps the passed list itself, replacing the empty list the field started with.
		 */
		Song(String songname, ArrayList<MusicNote> musicnotes) {
			this.songname = songname;
			this.musicnotes = musicnotes;
		}

		// notes holds pairs of interval and key
		public void addnote(int[] notes) {
			// Reads two entries per step, so {400, 0, 800, 4} yields notes (400, 0) and (800, 4).
			// An odd-length array throws ArrayIndexOutOfBoundsException on the last notes[i + 1].
			int i = 0;
			while (i < notes.length) {
				musicnotes.add(new MusicNote(notes[i], notes[i + 1]));
				i = i+2;
			}
		}

		public String getSongname() {
			return songname;
		}

		public void setSongname(String songname) {
			this.songname = songname;
		}
	}

}
