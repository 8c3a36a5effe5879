/*
 * Reduces the translation cache and the tracking model to one flag for a ValueCallback: true only
 * when both are present and the model asks for translated results, and false otherwise.
 */
package belmevo.app.ui.track.page.trackresult.binding.callback;

import lib.app.widgets.binder.BinderHolder;

import java.util.Map;

import belmevo.app.trackingdal.TrackingDALModel;

/**
 * 收到翻译缓存和跟踪数据模型变化
 */
final class TranslateCallback implements BinderHolder.PairCallback<Map<String, String>, TrackingDALModel> {
    final BinderHolder.ValueCallback callback;

    TranslateCallback(BinderHolder.ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public BinderHolder[] onChanged(Map<String, String> translationCache, TrackingDALModel trackModel) {
        return callback.onChanged(translationCache != null && trackModel != null && trackModel.getShowTranslateResult());
    }
}
