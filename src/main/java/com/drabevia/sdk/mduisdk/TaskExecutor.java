package com.drabevia.sdk.mduisdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class TaskExecutor {
    private ExecutorService executor = Executors.newCachedThreadPool();

    public TaskExecutor() {

    }

    public void execute(Runnable task) {
        if (task == null) {
            return;
        }

        try {
            this.executor.execute(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
