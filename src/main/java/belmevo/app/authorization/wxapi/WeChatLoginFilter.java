/*
 * ListMapper item filter that keeps an agency only when it is a WeChatLogin. Because instanceof is
 * false for null, null agencies are dropped as well.
 */
package belmevo.app.authorization.wxapi;

import ext.modules.agency.Agencies;
import ext.modules.auth.platform.WeChatLogin;

import belmevo.app.fundamental.Tools.ListMapper;

/**
 * Accepts only agencies that are WeChatLogin instances. All other agencies are filtered out.
 */
class WeChatLoginFilter implements ListMapper.ItemFilter<Agencies.Agency> {
    final WXEntryActivity activity;

    WeChatLoginFilter(WXEntryActivity wxEntryActivity) {
        activity = wxEntryActivity;
    }

    @Override
    public boolean accept(Agencies.Agency agency) {
        return agency instanceof WeChatLogin;
    }
}
