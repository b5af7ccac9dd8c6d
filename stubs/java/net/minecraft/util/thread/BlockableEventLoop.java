// Stand-in for Minecraft's BlockableEventLoop: the task queue of the client and of the server.
package net.minecraft.util.thread;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class BlockableEventLoop {
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    /** Runs the task on the next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public int getPendingTasksCount() {
        return tasks.size();
    }

    /** Runs the tasks waiting at the start of the tick; tasks they add wait for the next. */
    public void runAllTasks() {
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
    }
}
