/*
 * Lazily creates one shared observer, and the first getInstance call registers a MessageChannel
 * handler for "DEALS_IS_HIDDEN_TAB_BAR". Each message whose arguments are a JSONObject has its
 * "isHidden" boolean passed to every registered listener, then gets a true reply. Listeners live
 * in a static set that all callers share.
 */
package app.deals.flutter.tabbar;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.ui.flutter.common.channel.MessageChannel;

/**
 * 用来监听 HIDDEN_TAB_BAR event 的观察者，实现隐藏/显示 底部 tab bar 的功能
 */
public class HiddenTabBarObserver {

    public interface OnHiddenChangedListener {
        void onHiddenChanged(boolean hidden);
    }

    /**
     * Static and set-based: a listener added twice is stored once, and one remove detaches it.
     */
    private static Set<OnHiddenChangedListener> listeners = new HashSet<>();
    private static HiddenTabBarObserver instance = null;

    private HiddenTabBarObserver() {
    }

    public static HiddenTabBarObserver getInstance() {
        if (instance == null) {
            instance = new HiddenTabBarObserver();

            MessageChannel.register("_DEALS_MAIN_MODULE", "DEALS_IS_HIDDEN_TAB_BAR", (message, reply) -> {
                // Arguments of any other type are dropped without calling listeners or sending a
                // reply.
                if (!(message.getArguments() instanceof JSONObject)) {
                    return;
                }
                try {
                    // getBoolean throws JSONException when "isHidden" is missing or not a boolean.
                    // No listener is called then, and the reply is false.
                    boolean isHidden = ((JSONObject) message.getArguments()).getBoolean("isHidden");
                    for (OnHiddenChangedListener listener : listeners) {
                        if (listener != null)
                            listener.onHiddenChanged(isHidden);
                    }
                    reply.reply(null, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    reply.reply(null, false);
                }
            });
        }
        return instance;
    }

    /**
     * 移出监听器
     */
    public void removeListener(OnHiddenChangedListener listener) {
        listeners.remove(listener);
    }

    /**
     * 添加监听器
     */
    public void addListener(OnHiddenChangedListener listener) {
        listeners.add(listener);
    }

}
