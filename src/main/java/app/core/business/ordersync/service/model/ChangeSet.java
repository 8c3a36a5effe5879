/*
 * Keyed by track number, so a second change for the same number replaces the first.
 */
package app.core.business.ordersync.service.model;

import java.util.HashMap;
import java.util.Map;

import app.core.business.ordersync.api.model.Change;

/**
 * 待提交的本地修改，按单号
 */
public class ChangeSet {
    public final Map<String, Change> items = new HashMap<>();
}
