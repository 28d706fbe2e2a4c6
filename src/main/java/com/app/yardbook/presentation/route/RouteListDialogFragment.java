/*
 * Shows a dialog listing the routes for one date and turns a tap on a route into a
 * RouteSelectedEvent before closing. newInstance puts the date in the arguments bundle, and
 * onCreateView reads it back and asks the view model to load; the view model's LiveData then
 * pushes each list into the adapter. Rows post RouteItemClickEvent on the shared event bus, and
 * this fragment receives it only while registered, from onResume to onPause, reposts the chosen
 * route and dismisses itself.
 */
package com.app.yardbook.presentation.route;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.yardbook.Injection;
import com.app.yardbook.R;
import com.app.yardbook.databinding.DialogRouteListBinding;
import com.app.yardbook.framework.route.RouteInjection;
import com.app.yardbook.presentation.job.event.RouteSelectedEvent;
import com.app.yardbook.presentation.route.event.RouteItemClickEvent;
import com.app.yardbook.presentation.route.viewmodel.RouteDialogViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class RouteListDialogFragment extends DialogFragment {
    public static final String TAG = RouteListDialogFragment.class.getSimpleName();
    private static final String ARG_DATE = "arg_date";
    private DialogRouteListBinding binding;
    private RouteRecyclerViewAdapter routeRecyclerViewAdapter;
    private EventBus eventBus;

    /**
     * The bus is taken once at construction and handed to the adapter, so clicks posted by rows
     * reach this fragment's subscriber on the same bus.
     */
    public RouteListDialogFragment() {
        this.eventBus = Injection.provideEventBus();
    }

    /**
     * The date goes into the arguments bundle rather than a field, so it is still there when the
     * framework recreates the fragment.
     */
    public static RouteListDialogFragment newInstance(DateTime date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_DATE, date);
        RouteListDialogFragment dialogFragment = new RouteListDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_route_list, container, false);
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        RouteDialogViewModel viewModel = ViewModelProviders.of(this,
                RouteInjection.getRouteViewModelFactory(getContext())).get(RouteDialogViewModel.class);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner the layout's bindings would not react to LiveData changes.
        binding.setLifecycleOwner(this);
        initializeRecyclerView();
        // Web addresses in the text become tappable links, while a tap elsewhere on the text
        // closes the dialog.
        binding.textView.setAutoLinkMask(Linkify.WEB_URLS);
        binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textView.setOnClickListener(view -> dismiss());
        // Each new value replaces the adapter's whole list; the observer stops when this
        // fragment's lifecycle ends.
        viewModel.getRoutesLiveData().observe(this, routes -> routeRecyclerViewAdapter.setRoutes(routes));
        // Without arguments no load is started and the list stays empty.
        if (getArguments() != null) {
            viewModel.loadRoutes((DateTime) getArguments().getSerializable(ARG_DATE));
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart, once the dialog's window exists: full width, height fitting the list.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here pairs with unregister in onPause, so route clicks are handled only
        // while the dialog is in the foreground.
        eventBus.register(this);
    }

    /**
     * Runs on the posting thread by default; row clicks post from the main thread, so dismiss is
     * called there.
     */
    @Subscribe
    public void onRouteItemClicked(RouteItemClickEvent event) {
        eventBus.post(new RouteSelectedEvent(event.getRoute()));
        dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    /**
     * The adapter starts with an empty list until the first LiveData value arrives.
     */
    private void initializeRecyclerView() {
        routeRecyclerViewAdapter = new RouteRecyclerViewAdapter(this.eventBus);
        binding.recyclerView.setAdapter(routeRecyclerViewAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
