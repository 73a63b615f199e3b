/*
 * Runs disk work on a fixed pool of four threads, and main-thread work through a Handler on the
 * main looper that is built on the first post.
 */
package app.arch.task;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The TaskExecutor that ArchTaskExecutor starts with: a small pool for disk IO and a Handler on
 * the main looper.
 */
public class DefaultTaskExecutor extends TaskExecutor {

  private final ExecutorService diskIO = Executors.newFixedThreadPool(4);

  /**
   * Volatile, so the double-checked creation in postToMainThread publishes a fully built Handler
   * to other threads.
   */
  private volatile Handler mainHandler;

  @Override
  public void executeOnDiskIO(@NonNull Runnable runnable) {
    diskIO.execute(runnable);
  }

  @Override
  public void postToMainThread(@NonNull Runnable runnable) {
    if (mainHandler == null) {
      synchronized (this) {
        if (mainHandler == null) {
          mainHandler = new Handler(Looper.getMainLooper());
        }
      }
    }
    mainHandler.post(runnable);
  }

  @Override
  public boolean isMainThread() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }
}
