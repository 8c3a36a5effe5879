/*
 * Binds one bottom-bar cell from a pair of the shared view model and a tab ID. Each ID gets its
 * own icon, title and badge source. Every cell writes its ID to selectedTabId when tapped and
 * highlights itself when that value matches its ID.
 */
package belmevo.app.ui.main.pager.tabs;

import lib.common.databinding.ItemYqMainBottomNavigationBinding;
import lib.common.resource.text.DealsStrings;
import common.app.resource.strings.TitleStrings;
import lib.common.resource.text.UserCenterStrings;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;

import belmevo.app.application.YQApplication;
import belmevo.app.commonbusinesslayer.entrance.EntranceControl;
import belmevo.app.commonbusinesslayer.entrance.RouteConfig;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.main.viewmodel.YQMainViewModel;
import belmevo.app.uikit.utils.navigation.ActivityNavigator;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;

public class BottomNavItemBinder extends ItemBinder<Pair<YQMainViewModel, Integer>, ItemYqMainBottomNavigationBinding> implements YQGridLayoutManager.SpanSizeProvider {

    @Override
    protected void bindItem(BinderHolder bindings, Pair<YQMainViewModel, Integer> item, ItemYqMainBottomNavigationBinding binding) {
        int tabId = item.second;
        YQMainViewModel viewModel = item.first;
        // IDs outside 0 to 3 get no icon or title, but still get the click and selection bindings.
        switch (tabId) {
            case 0:
                binding.setIconCode("f069");
                binding.setTitle(TitleStrings.homeTab.text());
                bindings.observe(viewModel.homeBadgeCount, num -> {
                    if (num != null)
                        binding.setBadgeText(num == 0 ? "" : num < 10 ? String.valueOf(num) : "9+");
                    return new BinderHolder[0];
                });
                break;
            case 1:

                EntranceControl entranceControl = YQApplication.getInstance().getEntranceControl();
                bindings.observe(viewModel.dealsBadgeCount, num -> {
                    // The entrance is re-read each time the deals badge count changes. A valid
                    // remote entry supplies the image URL and title and clears the local icon and
                    // title. Otherwise the local icon and string are used and the remote fields
                    // are cleared.
                    RouteConfig.MainEntry dealsEntry = entranceControl.getCurrentEntrance();
                    boolean dealsEntryAvailable = RouteConfig.MainEntry.isValid(dealsEntry);
                    binding.setIconUrl(dealsEntryAvailable ? dealsEntry.getUnselectedImg() : null);
                    binding.setRemoteTitle(dealsEntryAvailable ? dealsEntry.getTitle() : null);
                    binding.setIconCode(dealsEntryAvailable ? null : "f071");
                    binding.setTitle(dealsEntryAvailable ? null : DealsStrings.dealsTab.format("10"));
                    // A null count hides the dot here, unlike the home and user tabs, which ignore
                    // null.
                    binding.setShowDot(num != null && num > 0);
                    return new BinderHolder[0];
                });
                break;
            case 2:
                binding.setIconCode("f013");
                binding.setTitle(UserCenterStrings.userCenterTab.text());
                bindings.observe(viewModel.userBadgeCount, num -> {
                            if (num != null)
                                binding.setShowDot(num > 0);
                            return new BinderHolder[0];
                        }
                );
                break;
            case 3:
                binding.setIconCode("c034");
                binding.setTitle("DHL集运");
                break;
        }
        binding.setOnClick(view -> {
            // ID 3 has no page. It navigates, then still sets selectedTabId to 3, which the pager
            // ignores because 3 is not below the page count.
            if (tabId == 3) {
                viewModel.navigationEvent.navigate(
                        ActivityNavigator.OPEN_LINK
                        , "parcelapp://user.parcel.example/dhl"
                );
            }
            viewModel.selectedTabId.setValue(tabId);
        });

        bindings.observe(viewModel.selectedTabId, (Integer selectedTabId) -> {
            // Selecting ID 3 changes no highlight, so the tab selected before stays marked.
            if (selectedTabId != null && selectedTabId != 3)
                binding.setSelected(selectedTabId.equals(tabId));
            return new BinderHolder[0];
        });
    }

    @Override
    public int getSpanSize() {
        return 1;
    }


}
