/*
 * Prints a message to standard output, prefixed by its tag and a colon.
 */
package voice;

public final class Logger
{
	public static void log(String tag, String message)
	{
		System.out.println(tag + ": " + message);
	}
}
