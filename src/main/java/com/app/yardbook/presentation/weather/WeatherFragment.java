/*
 * Shows current weather and a short forecast for a region the user types in, either fetched over
 * the network or read back from a cached JSON copy. onCreateView picks between the two by checking
 * whether the last call was on an earlier calendar date. The fetch path checks connectivity and a
 * stored region and otherwise prompts for one; both paths end in showWeather, which fills the
 * data-bound views. The region dialog and the refresh menu item also lead into
 * getWeatherInBackground, and every subscription goes into one CompositeDisposable that is cleared
 * in onDestroy.
 */
package com.app.yardbook.presentation.weather;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.R;
import com.app.yardbook.databinding.FragmentWeatherBinding;
import com.app.yardbook.di.Injector;
import com.app.yardbook.framework.weather.WeatherApi;
import com.app.yardbook.framework.weather.WeatherInjection;
import com.app.yardbook.models.weather.Atmosphere;
import com.app.yardbook.models.weather.Condition;
import com.app.yardbook.models.weather.WeatherInfo;
import com.app.yardbook.models.weather.WeatherOfDay;
import com.app.yardbook.models.weather.Wind;
import com.app.yardbook.presentation.BaseToolbarFragment;
import com.app.yardbook.utils.NetworkStateUtil;
import com.app.yardbook.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class WeatherFragment extends BaseToolbarFragment {

    public static final String TAG = WeatherFragment.class.getSimpleName();

    /**
     * Holds every view the fragment fills; it is assigned in onCreateView, so anything that
     * reaches showWeather depends on it being set.
     */
    private FragmentWeatherBinding binding;

    /**
     * Collects each network subscription so onDestroy can dispose any that are still running.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    AppPreferences appPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the refresh item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection has to run before appPreferences is first read below.
        Injector.getInstance()
                .getAppComponent().inject(this);
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_weather, container, false);
        setActivityToolbar(binding.toolbar);
        binding.toolbar.setTitle(R.string.navigation_item_weather);
        binding.tvLocation.setOnClickListener(v -> showTypeRegionDialog());

        // The stored timestamp is wrapped in a Joda DateTime so its calendar fields can be
        // compared with now.
        DateTime lastWeatherCallTimestamp = new DateTime(appPreferences.getLastWeatherCallTimestamp());
        // Cached data is shown for the rest of the same calendar date; a new date triggers a
        // fetch.
        boolean needToUpdateWeather = needToUpdateWeather(lastWeatherCallTimestamp);
        if (needToUpdateWeather) {
            getWeatherInBackground();
        } else {
            showCachedWeatherInfo();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes any unfinished request, and its doOnDispose hook then dismisses the
        // progress dialog.
        disposables.clear();
    }

    private boolean needToUpdateWeather(DateTime lastWeatherCallTimestamp) {
        DateTime now = DateTime.now();
        // Compares calendar fields in the default time zone rather than elapsed time. A call at
        // 23:59 checked at 00:01 the next day returns true, while calls at 00:01 and 23:59 on the
        // same day return false. Checking month and year as well stops the same day number in
        // another month from counting as today.
        return lastWeatherCallTimestamp.getDayOfMonth() != now.getDayOfMonth() ||
                lastWeatherCallTimestamp.getMonthOfYear() != now.getMonthOfYear() ||
                lastWeatherCallTimestamp.getYear() != now.getYear();
    }

    private void showCachedWeatherInfo() {
        String cachedWeatherJson = appPreferences.getCachedWeatherJson();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(WeatherInfo.class, new WeatherInfo.WeatherInfoJsonDeserializer())
                .create();
        // The custom deserializer registered above turns the stored JSON into WeatherInfo; a null
        // result means nothing usable was cached and leads to a fresh fetch.
        WeatherInfo weatherInfo = gson.fromJson(cachedWeatherJson, WeatherInfo.class);
        if (weatherInfo != null) {
            showWeather(weatherInfo);
        } else {
            getWeatherInBackground();
        }
    }

    private void getWeatherInBackground() {
        // When offline, the user only sees a message; neither the cache nor the region prompt is
        // tried.
        boolean isConnected = new NetworkStateUtil(getContext()).isConnected();
        if (!isConnected) {
            showDialogMessage(getString(R.string.weather_not_loaded_internet_problem));
            return;
        }
        String region = appPreferences.getWeatherRegion();
        // An empty or null region opens the region dialog, whose OK button saves the typed text
        // and calls back into this method.
        if (!TextUtils.isEmpty(region)) {
            ProgressDialog progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.show();
            Map<String, String> paramsMap = new WeatherApi.ParamBuilder().buildParams(region);
            WeatherApi weatherApi = WeatherInjection.provideYahooWeatherApi(getContext());
            // Work runs on the io scheduler and results arrive on the main thread, where
            // showWeather and the dialogs touch views. doOnDispose closes the progress dialog if
            // the request is disposed before finishing, as onDestroy's clear does.
            Disposable disposable = weatherApi.getWeather(paramsMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose(progressDialog::dismiss)
                    .subscribe(weatherInfo -> {
                        // The isShowing check skips dismissing a dialog that is already closed.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        showWeather(weatherInfo);
                    }, throwable -> {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // The error's message is both logged and shown as the dialog text.
                        Log.e("My", throwable.getMessage(), throwable);
                        showDialogMessage(throwable.getMessage());
                    });
            disposables.add(disposable);
        } else {
            showTypeRegionDialog();
        }
    }

    private void showWeather(WeatherInfo weatherInfo) {
        // City and country are joined with a comma, for example "Paris, FR".
        String location = weatherInfo.getCity() + ", " + weatherInfo.getCountry();
        binding.tvLocation.setText(location);
        Condition condition = weatherInfo.getCondition();
        // The icon, temperatures, date and forecast rows are drawn only when a condition is
        // present; wind and humidity below are filled independently of it.
        if (condition != null) {
            binding.imgCondition.setImageResource(getWeatherImageResourceId(condition.getCode()));
            // Every temperature on this screen is labelled with the fixed unit "F".
            String degreesCurrent = getDegreesValueAsString(condition.getTemperature(), "F");
            binding.tvCurrentTemperature.setText(degreesCurrent);
            binding.tvConditionText.setText(condition.getText());

            List<WeatherOfDay> days = weatherInfo.getDays();
            if (!days.isEmpty()) {
                // The first day entry supplies today's high and low; showDays renders the entries
                // after it.
                WeatherOfDay currentDay = days.get(0);
                String maxTempString =
                        getString(R.string.max_temperature_value, getDegreesValueAsString(currentDay.getHighTemperature(), "F"));
                binding.tvMaxTemperature.setText(maxTempString);
                String minTempString =
                        getString(R.string.min_temperature_value, getDegreesValueAsString(currentDay.getLowTemperature(), "F"));
                binding.tvMinTemperature.setText(minTempString);
            }
            // Shows the device's current date as short weekday, two-digit day and short month
            // name, not a date taken from the weather data.
            DateTimeFormatter formatter = DateTimeFormat.forPattern("EEE, dd MMM");
            binding.tvDate.setText(formatter.print(DateTime.now()));

            showDays(days, "F");
        }
        Wind wind = weatherInfo.getWind();
        if (wind != null) {
            // The speed value is passed with a trailing space into the wind_speed_value format
            // string.
            String windSpeed = getString(R.string.wind_speed_value, wind.getSpeed() + " ");
            binding.tvWindSpeed.setText(windSpeed);
        }

        Atmosphere atmosphere = weatherInfo.getAtmosphere();
        if (atmosphere != null) {
            // A humidity of 65 becomes "65%" inside the humidity_value string.
            String humidity = getString(R.string.humidity_value, atmosphere.getHumidityInPercent() + "%");
            binding.tvHumidity.setText(humidity);
        }
    }

    private String getDegreesValueAsString(int temperatureInDegrees, String measurement) {
        String currentTemperatureValue = "";
        currentTemperatureValue += temperatureInDegrees + "" +
                "\u00B0" + measurement;
        return currentTemperatureValue;
    }

    private void showDays(List<WeatherOfDay> days, String measurement) {
        // Removing the old rows first keeps a refresh from stacking a second set.
        binding.layoutDays.removeAllViews();
        if (!days.isEmpty()) {
            // Reads entries 1 through 5, so days must hold at least six entries; entry 0 is
            // already shown above as today.
            for (int i = 1; i != 6; ++i) {
                WeatherOfDay currentDay = days.get(i);

                View view = createViewFromWeatherOfDay(currentDay, measurement);

                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each row gets weight 1, so the layout divides its spare space evenly among the
                // five.
                layoutParams.weight = 1.0f;

                binding.layoutDays.addView(view, layoutParams);
            }
        }
    }

    private View createViewFromWeatherOfDay(WeatherOfDay weatherOfDay, String measurement) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent, so the layout params come from the caller's addView rather
        // than the XML root.
        View view = inflater.inflate(R.layout.view_weather_of_day, null);
        ImageView conditionImageView = view.findViewById(R.id.imgCondition);
        conditionImageView.setImageResource(getWeatherImageResourceId(weatherOfDay.getCode()));
        TextView dayTextView = view.findViewById(R.id.tvDay);
        dayTextView.setText(weatherOfDay.getDay());
        TextView temperatureTextView = view.findViewById(R.id.tvTemperature);
        // A high of 80 and a low of 60 give "80/60°F".
        temperatureTextView.setText(weatherOfDay.getHighTemperature() + "/" + weatherOfDay.getLowTemperature() + "" +
                "\u00B0" + measurement);
        return view;
    }

    private void showDialogMessage(String message) {
        // An empty OK listener is enough because the dialog closes itself when a button is
        // pressed.
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(R.string.btn_label_ok, (dialog, which) -> {

                })
                .show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_refresh, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemId = item.getItemId();
        switch (menuItemId) {
            // Refresh fetches regardless of the date check and replaces what is shown.
            case R.id.action_refresh:
                getWeatherInBackground();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showTypeRegionDialog() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        View viewInflated = inflater.inflate(R.layout.dialog_edit_text, null);
        EditText editText = (EditText) viewInflated.findViewById(R.id.editText);
        // The field starts with the stored region so the user can edit it instead of retyping it.
        editText.setText(appPreferences.getWeatherRegion());
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.type_region)
                .setView(viewInflated)
                .setPositiveButton(R.string.btn_label_ok, (dialog, which) -> {
                    // getContext is null once the fragment is detached, so the keyboard call is
                    // skipped then.
                    if (getContext() != null) {
                        Utils.showKeyboard(getContext(), false, editText);
                    }
                    String region = editText.getText().toString();
                    // The region is saved before fetching because getWeatherInBackground reads it
                    // back from preferences.
                    appPreferences.setWeatherRegion(region);
                    binding.tvLocation.setText(region);
                    getWeatherInBackground();
                })
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                    if (getContext() != null) {
                        Utils.showKeyboard(getContext(), false, editText);
                    }
                })
                .show();
    }

    // Maps a weather condition code to its drawable
    private int getWeatherImageResourceId(int weatherStatus) {
        // Codes outside 0–47 fall to the default, which returns the same drawable as code 19; for
        // example, code 32 returns weather_sunny and code 99 returns weather_not_available.
        switch (weatherStatus) {
            case 0:
                return R.drawable.weather_thunderstorm;
            case 1:
                return R.drawable.weather_thunderstorm;
            case 2:
                return R.drawable.weather_thunderstorm;
            case 3:
                return R.drawable.weather_thunderstorm;
            case 4:
                return R.drawable.weather_thunderstorm;
            case 5:
                return R.drawable.weather_sleet;
            case 6:
                return R.drawable.weather_sleet;
            case 7:
                return R.drawable.weather_sleet;
            case 8:
                return R.drawable.weather_light_rain;
            case 9:
                return R.drawable.weather_light_rain;
            case 10:
                return R.drawable.weather_light_rain;
            case 11:
                return R.drawable.weather_shower;
            case 12:
                return R.drawable.weather_shower;
            case 13:
                return R.drawable.weather_light_snow;
            case 14:
                return R.drawable.weather_light_snow;
            case 15:
                return R.drawable.weather_light_snow;
            case 16:
                return R.drawable.weather_heavy_snow;
            case 17:
                return R.drawable.weather_hail;
            case 18:
                return R.drawable.weather_sleet;
            case 19:
                return R.drawable.weather_not_available;
            case 20:
                return R.drawable.weather_fog;
            case 21:
                return R.drawable.weather_fog;
            case 22:
                return R.drawable.weather_fog;
            case 23:
                return R.drawable.weather_cloudy;
            case 24:
                return R.drawable.weather_cloudy;
            case 25:
                return R.drawable.weather_cloudy;
            case 26:
                return R.drawable.weather_cloudy;
            case 27:
                return R.drawable.night_weather_mostly_cloudy;
            case 28:
                return R.drawable.weather_mostly_cloudy;
            case 29:
                return R.drawable.night_weather_partly_cloudy;
            case 30:
                return R.drawable.weather_partly_cloudy;
            case 31:
                return R.drawable.night_weather_033;
            case 32:
                return R.drawable.weather_sunny;
            case 33:
                return R.drawable.night_weather_033;
            case 34:
                return R.drawable.weather_sunny;
            case 35:
                return R.drawable.weather_hail;
            case 36:
                return R.drawable.weather_sunny;
            case 37:
                return R.drawable.weather_thunderstorm;
            case 38:
                return R.drawable.weather_thunderstorm;
            case 39:
                return R.drawable.weather_thunderstorm;
            case 40:
                return R.drawable.weather_light_rain;
            case 41:
                return R.drawable.weather_heavy_snow;
            case 42:
                return R.drawable.weather_heavy_snow;
            case 43:
                return R.drawable.weather_heavy_snow;
            case 44:
                return R.drawable.weather_partly_cloudy;
            case 45:
                return R.drawable.weather_thunderstorm;
            case 46:
                return R.drawable.weather_heavy_snow;
            case 47:
                return R.drawable.weather_light_thundershowers;
            default:
                return R.drawable.weather_not_available;
        }
    }
}
