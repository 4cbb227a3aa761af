package com.drabevia.sdk.mduisdk;

public final class BackgroundRunner {
    private static final TaskExecutor executor = new TaskExecutor();

    public BackgroundRunner() {

    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

}
