package app.arch.task;

import androidx.annotation.RestrictTo;

import androidx.annotation.NonNull;

/**
 * 任务执行器
 */
@RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class TaskExecutor {

  /**
   * 推送到主线程执行
   *
   * @param runnable 要执行的任务
   */
  public abstract void postToMainThread(@NonNull Runnable runnable);


  /**
   * 是否为主线程
   *
   * @return 是返回 true
   */
  public abstract boolean isMainThread();


  /**
   * Executes the given {@code runnable} on a disk IO thread.
   *
   * @param runnable The runnable to run on the disk IO thread.
   */
  public abstract void executeOnDiskIO(@NonNull Runnable runnable);


  /**
   * 在主线程执行
   *
   * @param runnable 要执行的任务
   */
  public void executeOnMainThread(@NonNull Runnable runnable) {
    // On the main thread the task finishes before this method returns. Otherwise its timing
    // depends on the postToMainThread implementation.
    if (isMainThread()) {
      runnable.run();  // 在主线程内；则立即执行 任务；
    } else {
      postToMainThread(runnable);
    }
  }


}
