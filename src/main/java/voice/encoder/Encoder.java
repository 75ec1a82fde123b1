/*
 * Turns integer codes into sine tones written as 16-bit little-endian samples at 44100 per second,
 * one tone per code followed by a silent gap, all through a buffer.
 */
package voice.encoder;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

final class Encoder extends PrintStream
{
	Encoder(OutputStream out)
	{
		super(new BufferedOutputStream(out));
	}

	void encode(List codes, int mode, int duration, int muteInterval)
	{
		for(Object code : codes)
			tone(1000 * (mode + 1) + 100 * (Integer)code, duration);
		tone(0, muteInterval);
	}

	private void tone(double hz, int ms)
	{
		for(int i = 0; i < 44100 * ms / 1000; i++)
		{
			int sample = (int)(Math.sin(2 * Math.PI * hz * i / 44100) * 32767);
			// write(int) outputs only the low byte, so the sample goes out low byte first.
			write(sample);
			write(sample >> 8);
		}
	}
}
