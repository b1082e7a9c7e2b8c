/*
 * Holds the two states of the server-wide chat mute.
 */
package de.lorvavex.cc;

public enum GlobalMuteENUM {

	GLOBALMUTEON, GLOBALMUTEOFF;
}
