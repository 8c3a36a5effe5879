/*
 * Holds the entrance item chosen for the current user and notifies listeners when it is chosen
 * again. On construction, and whenever the entrance config or route control fires, reload compares
 * the cached config version with the route control's cached version. It then uses either the
 * cached matching item or the asset default. Callers read the main and floating entrances and
 * compare their codes with those saved in DealsCodeStore to decide what is new. The record methods
 * save the current codes.
 */
package belmevo.app.commonbusinesslayer.entrance;

import java.util.HashSet;
import java.util.Set;

public class EntranceControl {
    //配置文件
    private final EntranceConfigControl configControl;
    //远程配置文件
    private final RouteControl routeControl;
    //外界的回调监听器
    private Set<Runnable> listeners = new HashSet<Runnable>();
    //当前用户的入口配置信息
    private RouteConfig.RouteItem currentConfig;
    //入口持久化处理类
    private final DealsCodeStore codeStore;

    public EntranceControl(EntranceConfigControl configControl,
                           RouteControl routeControl, DealsCodeStore codeStore) {
        this.configControl = configControl;
        this.routeControl = routeControl;
        this.codeStore = codeStore;

        // One task instance is shared by both sources, so a change from either triggers a reload.
        DealsRefreshTask task = new DealsRefreshTask(this);
        configControl.addListener(task);
        routeControl.addListener(task);
        // The first reload runs inside the constructor, so currentConfig is set before any caller
        // can add a listener; at that point the listener set is still empty.
        reload();

    }

    final void reload() {
        //对比缓存配置文件的版本和远程配置的版本
        Integer configVersion = configControl.getConfigVersion();
        Integer routeVersion = routeControl.getCachedVersion();
        // The cached config is used only when its version equals the one routeControl has
        // cached. A null version always leads to the asset default.
        if (configVersion != null && configVersion.equals(routeVersion)) {
            //查询缓存中的入口值
            currentConfig = configControl.findMatchingEntrance();
            // Null here covers a match whose name has no item and a config where no display config
            // matches.
            if (currentConfig == null) {
                //如果获取缓存中的入口值异常，则只能读取默认配置文件
                currentConfig = configControl.getDefaultEntrance();
                // No matching entry falls back to the asset default and also asks routeControl
                // for its default.
                routeControl.loadDefault();
            }
        } else {
            //读取默认配置信息
            currentConfig = configControl.getDefaultEntrance();
            // Every default path also asks routeControl to load its default.
            routeControl.loadDefault();
        }
        //通知监听者
        notifyListeners();
    }


    /**
     * 通知监听者
     */
    private void notifyListeners() {
        // Listeners run synchronously in HashSet iteration order, which need not be the order they
        // were added.
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    /**
     * 获取浮动入口信息
     */
    public RouteConfig.FloatingEntrance getEntranceInfo() {
        if (currentConfig == null) {
            return null;
        }
        if (currentConfig.getEntrance() == null) {
            return null;
        }

        return currentConfig.getEntrance().getFloatingEntrance();
    }

    /**
     * 主入口编号与已记录的编号不同时为true
     */
    public boolean isEntranceChanged() {
        RouteConfig.MainEntry entranceEntity = getCurrentEntrance();
        if (entranceEntity == null) {
            return false;
        }
        // A main code of -2 never counts as changed.
        if (entranceEntity.getCode() == -2) {
            return false;
        }
        // The stored code is 0 until recorded, so a current code of 0 reads as unchanged before
        // any record.
        return entranceEntity.getCode() != codeStore.getMainCode();

    }

    /**
     * 浮动入口编号与已记录的编号是否不同
     */
    public boolean hasNewEntrance() {
        RouteConfig.FloatingEntrance entrance = getEntranceInfo();
        if (entrance == null) {
            return false;
        }
        // Only a floating entrance accepted by FloatingEntrance.isValid can be reported as new.
        if (RouteConfig.FloatingEntrance.isValid(entrance)) {
            int code = entrance.getCode();
            // A stored code of -1 always counts as new. Otherwise any difference does: stored 3
            // against current 5 is new, stored 5 against 5 is not.
            return codeStore.getTrackEntranceCode() == -1 || codeStore.getTrackEntranceCode() != code;
        }
        return false;
    }

    /**
     * 记录主入口编号
     */
    public void recordMainEntrance() {
        RouteConfig.MainEntry currentEntrance = getCurrentEntrance();
        if (currentEntrance == null) {
            return;
        }
        // After this call isEntranceChanged returns false until a reload yields a different main
        // code.
        codeStore.setMainCode(currentEntrance.getCode());
    }

    /**
     * 记录浮动入口编号
     */
    public void recordFloatingEntrance() {
        RouteConfig.FloatingEntrance entrance = getEntranceInfo();
        if (entrance != null) {
            // Unlike hasNewEntrance, this stores the code without checking isValid.
            codeStore.setTrackEntranceCode(entrance.getCode());
        }
    }

    /**
     * 获取主入口
     */
    public RouteConfig.MainEntry getCurrentEntrance() {
        if (currentConfig == null) {
            return null;
        }
        return currentConfig.getMain();
    }

    /**
     * 添加监听器
     */
    public void addListener(Runnable listener) {
        // A set keeps one entry when the same Runnable is added twice.
        listeners.add(listener);
    }

}
