/*
 * Maps each provider entry from the OAuth helper to a row of the entrance screen's OAuth grid.
 * Every row uses the same OAuth layout and carries the entrance view model paired with the entry.
 */
package belmevo.app.ui.user.userentrance.binder;

import base.app.data.DataModel;
import base.app.feature.user.R;
import lib.app.widgets.binder.adapter.AdapterItem;
import base.app.oauth.OAuthUserInfo;

import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.user.userentrance.viewmodel.UserEntranceViewModel;

class OAuthItemConverter implements ListMapper.Converter<DataModel.Entry, AdapterItem> {
    private final UserEntranceViewModel viewModel;
    private final UserEntranceBinder binder;

    OAuthItemConverter(UserEntranceBinder binder, UserEntranceViewModel viewModel) {
        this.binder = binder;
        this.viewModel = viewModel;
    }

    @Override
    public AdapterItem convert(DataModel.Entry item) {
        // An entry that is not an OAuthUserInfo still gets a row with the same layout, but it is
        // paired with null instead of the entry. A null entry goes the same way, since instanceof
        // is false for null.
        if (item instanceof OAuthUserInfo) {
            OAuthUserInfo oAuthUserInfo = (OAuthUserInfo) item;
            return new AdapterItem(R.layout.item_user_entrance_oauth
                    , Pair.of(viewModel, oAuthUserInfo));
        }
        return new AdapterItem(R.layout.item_user_entrance_oauth, Pair.of(viewModel, null));
    }
}
