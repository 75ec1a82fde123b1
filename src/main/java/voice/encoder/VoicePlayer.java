/*
 * Queues play requests and runs them on a playback thread, using state 1 for idle, 2 for playing
 * and 3 for stopping.
 */
package voice.encoder;

import java.io.OutputStream;
import java.util.List;
import java.util.Vector;

public final class VoicePlayer
{
	List playTasks = new Vector();
	Encoder encoder;
	volatile int state = 1;

	public VoicePlayer(OutputStream out)
	{
		encoder = new Encoder(out);
	}

	public synchronized void play(List codes, int mode, long repeatCount, int interval)
	{
		PlayTask task = new PlayTask();
		task.codes = codes;
		task.mode = mode;
		task.repeatCount = repeatCount;
		task.interval = interval;
		playTasks.add(task);
		// Only an idle player starts a thread, so a later play() only queues.
		if(state == 1)
		{
			state = 2;
			new PlaybackThread(this).start();
		}
	}

	public synchronized void stop()
	{
		// Stopping an idle player changes nothing.
		if(state == 2)
			state = 3;
	}

	static int nextTaskIndex(VoicePlayer player)
	{
		// Returns 0, the head of the queue, or -1 when the queue is empty.
		return player.playTasks.isEmpty() ? -1 : 0;
	}

	static void playbackEnded(VoicePlayer player)
	{
		synchronized(player)
		{
			// A stop discards every queued task.
			if(player.state == 3)
				player.playTasks.clear();
			if(player.playTasks.isEmpty())
				player.state = 1;
			// else a play() came after the last check
			else
				new PlaybackThread(player).start();
		}
	}
}
