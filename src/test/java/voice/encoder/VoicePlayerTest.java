/*
 * Checks the exact samples the player writes and that stop() empties the queue. Each test polls
 * until the state is back to 1.
 */
package voice.encoder;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import org.junit.Test;

public class VoicePlayerTest
{
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	VoicePlayer player = new VoicePlayer(out);

	@Test(timeout = 9000)
	public void playsInOrderWithRepeatsAndInterval() throws Exception
	{
		player.play(Arrays.asList(1, 2), 1, 2, 65);
		player.play(Arrays.asList(2), 1, 0, 0);
		while(player.state != 1)
			Thread.sleep(9);
		// 44100 × 65 / 1000 = 2866.5, which integer division truncates to 2866 samples per block.
		ByteBuffer expected = ByteBuffer.allocate(6 * 2866 * 2);
		// 65 ms blocks of 2866 samples, 0 Hz silent
		for(int i = 0; i < 6 * 2866; i++)
			expected.putShort(Short.reverseBytes((short)(Math.sin(2 * Math.PI * new int[] {2100, 2200, 0, 2100, 2200, 2200}[i / 2866] * (i % 2866) / 44100) * 32767)));
		assertArrayEquals(expected.array(), out.toByteArray());
	}

	@Test(timeout = 9000)
	public void stopEndsEndlessPlay() throws Exception
	{
		// This call finds the player idle and does nothing.
		player.stop();
		player.play(Arrays.asList(1), 0, Long.MAX_VALUE, 0);
		// Sets state 3 at once, so playbackEnded clears the endless task.
		player.stop();
		while(player.state != 1)
			Thread.sleep(9);
		assertTrue(player.playTasks.isEmpty());
	}
}
