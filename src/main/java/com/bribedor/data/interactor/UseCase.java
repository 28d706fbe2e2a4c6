/*
 * Base for use cases: subclasses build the stream, and execute subscribes on the io scheduler and
 * delivers results on the ui scheduler.
 */
package com.bribedor.data.interactor;

import com.bribedor.data.scheduler.SchedulerProvider;

import io.reactivex.Observable;

public abstract class UseCase <T, Params> {

  private SchedulerProvider schedulerProvider;

  public UseCase(SchedulerProvider schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  protected abstract Observable<T> buildUseCaseObservable(Params params);

  public Observable<T> execute() {
    // Passes null as params, so this overload suits only subclasses that accept null.
    return buildUseCaseObservable(null)
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui());
  }

  public Observable<T> execute(Params params) {
    return buildUseCaseObservable(params)
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui());
  }
}
