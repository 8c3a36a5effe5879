/*
 * Backs the country search screen, and a QueryChangeListener is registered on query in the
 * constructor. loadCountries rebuilds items from the country search service's matches for the
 * current query text. Setting items notifies the ListChangeListener that the activity registers,
 * which redraws the list. selectCountry returns the chosen id to the calling screen as the result
 * extra "countryId" and closes this one. The login state read in the constructor supplies the
 * account's own country, which is placed first and marked selected.
 */
package belmevo.app.ui.user.usercountrysearch;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import core.lib.data.user.LoginState;
import base.app.feature.user.service.UserServices;
import base.app.locale.CountryCodes;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.uikit.databinding.observable.YQObservableString;

public class CountrySearchViewModel {

    // //////////////////////////////////////////////////////////////////////////////
    // 字段
    // //////////////////////////////////////////////////////////////////////////////
    public UserCountrySearchActivity activity;
    private final LoginState loginState;
    public final YQObservableString query = new YQObservableString("");
    public final ObservableField<String> countryName = new ObservableField<>("");
    public ObservableField<ArrayList<CountryItem>> items = new ObservableField<>(new ArrayList<CountryItem>());

    // //////////////////////////////////////////////////////////////////////////////
    // 构造函数
    // //////////////////////////////////////////////////////////////////////////////
    public CountrySearchViewModel(UserCountrySearchActivity activity) {
        this.activity = activity;
        loginState = UserServices.getInstance().getLoginState();

        query.addOnPropertyChangedCallback(new QueryChangeListener(this));
    }

    // //////////////////////////////////////////////////////////////////////////////
    // 绑定方法
    // //////////////////////////////////////////////////////////////////////////////
    public void selectCountry(int countryId) {
        // The activity's launching intent is reused as the result, so the caller reads the id from
        // the "countryId" extra; setResult must come before finish for the result to be delivered.
        Intent intent = activity.getIntent();
        intent.putExtra("countryId", countryId);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    // //////////////////////////////////////////////////////////////////////////////
    // 数据加载
    // //////////////////////////////////////////////////////////////////////////////
    public void loadCountries() {

        List<String> countryCodes = new ArrayList<>();
        String keyword = query.get();
        // A null or empty keyword skips the search, so items becomes an empty list and the screen
        // shows its no-results text.
        if (!TextUtils.isEmpty(keyword)) {
            countryCodes.addAll(UserServices.getInstance().getCountrySearch().search(keyword));
        }
        ArrayList<CountryItem> result = new ArrayList<>();
        // If the account's country is among the matches, it goes to index 0 and is marked
        // selected, and the other matches keep search order. For example, matches [A, B, C] with
        // account country B give [B selected, A, C].
        int countryId = loginState.getAccount().getCountryId();
        String currentCountryCode = CountryCodes.codeOf(countryId);
        for (String code : countryCodes) {
            if (TextUtils.equals(code, currentCountryCode)) {
                result.add(0, new CountryItem(this, countryId, true));
            } else {
                result.add(new CountryItem(this, CountryCodes.idOf(code), false));
            }
        }
        // A new list object is always set, so the property callbacks on items fire on every load.
        items.set(result);
    }

}
