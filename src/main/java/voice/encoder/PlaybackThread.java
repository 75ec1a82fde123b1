/*
 * Drains the player's queued play tasks on a background thread. Each pass prints a task's codes,
 * encodes them once through the player's encoder, flushes, then counts down the task's repeats and
 * removes it at zero before the player picks the next index. After the loop the player is told
 * playback ended.
 */
package voice.encoder;

import voice.Logger;

final class PlaybackThread extends Thread
{
    private VoicePlayer player;

    PlaybackThread(VoicePlayer voiceplayer)
    {
        player = voiceplayer;
    }

    @Override
    public final void run()
    {
        int index;
        PlayTask task;
        index = VoicePlayer.nextTaskIndex(player);
        // play queued tasks until none is left or the player reaches state 3
        do
        {
            task = (PlayTask)player.playTasks.get(index);
            Logger.log("VoicePlayer", "encode start");
            StringBuffer buffer = new StringBuffer();
            buffer.append("play:");
            int j = 0;
            while(j < task.codes.size())
            {
                buffer.append(task.codes.get(j)).append(",");
                j++;
            }
            System.out.println(buffer);
            long remaining;
            int interval;
            // With repeatCount 3 this gives 2, so the task's interval follows this pass; with 1 it
            // gives 0 and no pause is added.
            remaining = task.repeatCount - 1L;
            // the pause is only applied when more repeats follow
            interval = 0;
            if(remaining > 0L)
                interval = task.interval;
            player.encoder.encode(task.codes, task.mode, 65, interval);
            Logger.log("VoicePlayer", "encode end");
            player.encoder.flush();
            task.repeatCount = task.repeatCount - 1L;
            if(task.repeatCount <= 0L)
                player.playTasks.remove(index);
            index = VoicePlayer.nextTaskIndex(player);
        } while(index >= 0 && 3 != player.state);
        // Reached both when no task index is left and when state 3 stopped the loop.
        VoicePlayer.playbackEnded(player);
    }
}
