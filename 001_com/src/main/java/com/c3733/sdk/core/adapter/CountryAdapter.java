/*
 * Loads a bundled JSON country list once, at construction, turning each array element into a
 * CountryCode and showing it as a CountryItemView row with its name and dialing code.
 * LanguageConfig.languageType picks the file: 0 selects country.json and any other value selects
 * country_cht.json. If the loaded text is empty, countries stays null and the adapter reports zero
 * rows.
 */
package com.c3733.sdk.core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.c3733.sdk.core.net.CountryCode;
import com.c3733.sdk.core.res.LanguageConfig;
import com.c3733.sdk.core.reward.Logger;
import com.c3733.sdk.core.reward.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CountryAdapter extends BaseAdapter {

    /**
     * Null until loadCountries finds non-empty text. After that it holds every element parsed
     * before any error.
     */
    private List<CountryCode> countries;
    
    private Context context;
    
    
    public CountryAdapter(Context context) {
        this.context = context;
        loadCountries();
    }
    
    private void loadCountries() {
        // With languageType 0 the path becomes "/com/c3733/sdk/core/resource/file/country.json".
        // With any other value the path ends in "country_cht.json".
        String filePath = "/com/c3733/sdk/core/resource/" + "file/country" + (LanguageConfig.languageType == 0 ? ".json" : "_cht.json");
        String countryList = ResourceLoader.loadText(filePath);
        if (TextUtils.isEmpty(countryList)) {
        	Logger.warn("country list is empty");
        	return;
        }
        Logger.debug(countryList);
        // The list is created before parsing, so if an element fails, the countries already added
        // are kept and still shown.
        countries = new ArrayList<CountryCode>();
        try {
        	JSONArray array = new JSONArray(countryList);
        	for (int i = 0, len = array.length(); i < len; i++) {
        		JSONObject obj = array.getJSONObject(i);
        		countries.add(new CountryCode(obj));
        	}
        } catch (Exception err) {
        	Logger.logException(err);
        }
    }

    @Override
    public int getCount() {
        return countries == null ? 0 : countries.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the actual CountryCode at that position, so callers can read the selected
        // country through the adapter.
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CountryItemView countryItemView;
        if (convertView == null) {
            countryItemView = new CountryItemView(context);
            countryItemView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        } else {
            // The direct cast holds because getView only ever produces CountryItemView rows.
            countryItemView = (CountryItemView) convertView;
        }
        countryItemView.bind(countries.get(position));
        return countryItemView;
    }

	@Override
	public CharSequence[] getAutofillOptions() {
		return null;
	}

}
