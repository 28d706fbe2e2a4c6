/*
 * Use-case base offering only the parameterized execute, which subscribes on the io scheduler and
 * delivers results on the ui scheduler.
 */
package com.bribedor.data.usecase;

import com.bribedor.data.scheduler.SchedulerProvider;

import io.reactivex.Observable;

public abstract class UseCase<T, Params> {

  private SchedulerProvider schedulerProvider;

  public UseCase(SchedulerProvider schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  protected abstract Observable<T> buildUseCaseObservable(Params params);

  public Observable<T> execute(Params params) {
    return buildUseCaseObservable(params)
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui());
  }
}
