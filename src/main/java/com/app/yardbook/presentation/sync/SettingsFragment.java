/*
 * Shows a settings screen with one language row. The stored language code from AppPreferences is
 * mapped to its index in language_values, and that index picks the display title from
 * language_titles. Tapping the row opens a single-choice dialog. Choosing an item stores the code,
 * applies it as the locale through Lingver and restarts MainActivity. Preferences are injected in
 * onCreateView before initialize reads them.
 */
package com.app.yardbook.presentation.sync;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.R;
import com.app.yardbook.databinding.FragmentSettingsBinding;
import com.app.yardbook.di.Injector;
import com.app.yardbook.presentation.BaseToolbarFragment;
import com.app.yardbook.presentation.main.MainActivity;
import com.yariksoffice.lingver.Lingver;

import javax.inject.Inject;

public class SettingsFragment extends BaseToolbarFragment implements View.OnClickListener {

    public static final String TAG = SettingsFragment.class.getSimpleName();

    private FragmentSettingsBinding binding;

    @Inject
    AppPreferences appPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Injector.getInstance().getAppComponent().inject(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        initialize();
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.layoutLanguage:
                showLanguageDialog();
                break;

        }
    }

    private void initialize() {
        setActivityToolbar(binding.toolbar);
        binding.toolbar.setTitle(R.string.settings);

        int currentLanguageIndex = getCurrentLanguageIndex(appPreferences.getLanguage());
        // Relies on language_titles and language_values having the same order and length, because
        // an index found in one is used in the other.
        String currentLanguage = getResources().getStringArray(R.array.language_titles)[currentLanguageIndex];

        binding.tvLanguageValue.setText(currentLanguage);

        binding.layoutLanguage.setOnClickListener(this);
    }

    private void showLanguageDialog() {

        int currentLanguageIndex = getCurrentLanguageIndex(appPreferences.getLanguage());

        final String[] languages = getResources().getStringArray(R.array.language_titles);

        new AlertDialog.Builder(getContext()).setTitle(R.string.language)
                .setSingleChoiceItems(languages, currentLanguageIndex, (alertDialog, which) -> {
                    String language = getResources().getStringArray(R.array.language_values)[which];
                    appPreferences.setLanguage(language);
                    binding.tvLanguageValue.setText(languages[which]);
                    Lingver.getInstance().setLocale(getContext(), language);
                    // The host activity is finished after MainActivity is started, so the screen
                    // is rebuilt under the new locale.
                    startActivity(new Intent(getContext(), MainActivity.class));
                    getActivity().finish();
                    alertDialog.dismiss();
                }).show();
    }

    private int getCurrentLanguageIndex(String lang) {

        final String[] languageTypes = getResources().getStringArray(R.array.language_values);

        for (int i = 0; i != languageTypes.length; ++i) {
            if (languageTypes[i].equals(lang)) {
                return i;
            }
        }

        // An unknown or null stored language falls back to the first entry; for example, a stored
        // code that is not among the values makes the dialog preselect index 0.
        return 0;
    }
}
