/*
 * A process-wide singleton that sends main-thread posting, main-thread checks and disk-IO work to
 * a replaceable delegate TaskExecutor, which starts as a DefaultTaskExecutor. The two static
 * Executor fields look up the singleton on every call, so they follow any delegate set later
 * through setDelegate.
 */
package app.arch.task;

import androidx.annotation.RestrictTo;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

@RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ArchTaskExecutor extends TaskExecutor {

  /**
   * Kept so that setDelegate can fall back to it when it is given null.
   */
  @NonNull
  public TaskExecutor defaultTaskExecutor;

  @NonNull
  public TaskExecutor delegate;

  @NonNull
  public final static Executor mainThreadExecutor = new Executor() {
    @Override
    public void execute(Runnable command) {
      ArchTaskExecutor.getInstance().postToMainThread(command);
    }
  };


  @NonNull
  public final static Executor diskIOExecutor = new Executor() {
    @Override
    public void execute(Runnable command) {
      ArchTaskExecutor.getInstance().executeOnDiskIO(command);
    }
  };


  /**
   * Declared volatile so that the unlocked first read in getInstance sees a fully constructed
   * object.
   */
  public static volatile ArchTaskExecutor instance;


  // 默认的 IO ，主线程 Executor
  public ArchTaskExecutor() {
    defaultTaskExecutor = new DefaultTaskExecutor();
    delegate = defaultTaskExecutor;
  }

  /**
   * IO 线程池
   *
   * @return 返回 IO 线程池
   */
  @NonNull
  public static Executor getIOThreadExecutor() {
    return diskIOExecutor;
  }

  /**
   * 主线程 Executor
   *
   * @return 返回主线程 Executor
   */
  @NonNull
  public static Executor getMainThreadExecutor() {
    return mainThreadExecutor;
  }

  /**
   * 获取 单例 的 ArchTaskExecutor
   *
   * @return 返回单例的 ArchTaskExecutor
   */
  @NonNull
  public static ArchTaskExecutor getInstance() {
    if (instance != null) {
      return instance;
    }
    // The lock is taken only while instance is still null. The second check stops two threads that
    // both passed the first check from each creating an instance.
    synchronized (ArchTaskExecutor.class) {
      if (instance == null) {
        instance = new ArchTaskExecutor();
      }
    }
    return instance;
  }

  @Override
  public void executeOnDiskIO(Runnable runnable) {
    delegate.executeOnDiskIO(runnable);
  }

  @Override
  public boolean isMainThread() {
    return delegate.isMainThread();
  }

  @Override
  public void postToMainThread(Runnable runnable) {
    delegate.postToMainThread(runnable);
  }

  /**
   * 设置自定义的 委托 TaskExecutor ；为 null 时使用默认的 TaskExecutor
   *
   * @param taskExecutor TaskExecutor
   */
  public void setDelegate(@NonNull TaskExecutor taskExecutor) {
    // A null argument puts back the executor built in the constructor.
    delegate = taskExecutor == null ? defaultTaskExecutor : taskExecutor;
  }
}
