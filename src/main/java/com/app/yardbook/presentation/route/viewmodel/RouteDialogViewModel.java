/*
 * Loads the routes for one date from the local repository off the main thread and exposes them as
 * LiveData for the dialog, with a loading flag for the layout's bindings. Failures are sent as
 * ErrorEvent on the event bus instead of being shown here. Each load's subscription is kept in the
 * inherited disposables container.
 */
package com.app.yardbook.presentation.route.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.app.yardbook.framework.route.persistence.RoutesByDateSpecification;
import com.app.yardbook.presentation.shared.base.BaseViewModel;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.bribedor.data.route.RouteRepository;
import com.bribedor.domain.route.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class RouteDialogViewModel extends BaseViewModel {
    private RouteRepository routeRepository;
    private EventBus eventBus;
    /**
     * Set only from the main thread, where setValue is allowed.
     */
    private MutableLiveData<List<Route>> routesLiveData = new MutableLiveData<>();
    private ObservableField<Boolean> isLoading = new ObservableField<>();

    RouteDialogViewModel(RouteRepository routeRepository, EventBus eventBus) {
        this.routeRepository = routeRepository;
        this.eventBus = eventBus;
    }

    public MutableLiveData<List<Route>> getRoutesLiveData() {
        return routesLiveData;
    }

    public ObservableField<Boolean> isLoading() {
        return isLoading;
    }

    /**
     * The query runs on the io scheduler and results are delivered on the main thread; each
     * emitted list replaces the previous value, and the flag is cleared when the source completes.
     */
    public void loadRoutes(DateTime date) {
        this.isLoading.set(true);
        Disposable disposable = routeRepository.queryLocal(new RoutesByDateSpecification(date))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(routes -> routesLiveData.setValue(routes), throwable -> eventBus.post(new ErrorEvent(throwable)),
                        () -> isLoading.set(false));
        // Kept so the subscription can be disposed along with the other disposables of this view
        // model.
        disposables.add(disposable);
    }
}
