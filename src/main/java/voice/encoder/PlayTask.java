/*
 * Holds the arguments of one play request so it can wait in the player's queue.
 */
package voice.encoder;

import java.util.List;

final class PlayTask
{
	List codes;
	int mode;
	long repeatCount;
	int interval;
}
