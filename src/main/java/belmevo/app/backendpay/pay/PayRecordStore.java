/*
 * Keeps every PayRecord in an in-memory map keyed by orderId and mirrors each change into a
 * private SharedPreferences file as JSON. The constructor loads all stored entries once, so later
 * reads come from memory, while createRecord and updateRecord write through with save.
 */
package belmevo.app.backendpay.pay;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import common.base.tools.log.AppLogger;

class PayRecordStore {
    public static final String TAG = "belmevo.app.backendpay.pay.p";

    private final Gson gson = new Gson();
    private final SharedPreferences prefs;

    private Map<String, PayRecord> records = new HashMap<>();

    PayRecordStore(Context context) {
        // Each key in this file is an orderId and each value is one PayRecord's JSON.
        prefs = context.getSharedPreferences("belmevo.app.backendpay.pay.payrecord", Context.MODE_PRIVATE);
        Map<String, ?> all = prefs.getAll();
        if (all == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Non-string entries are ignored, and a value that fails to parse is logged and
            // skipped instead of aborting the load.
            if (value instanceof String) {
                PayRecord record;
                try {
                    record = gson.fromJson(((String) value), PayRecord.class);
                } catch (Exception e) {
                    AppLogger.warn(TAG, "历史日志解析失败" + e);
                    continue;
                }
                if (record.isFinished()) {
                    record.setPayStatus(-1);
                }
                records.put(key, record);
            }
        }
    }

    PayRecord createRecord(PayRequest request) {
        String orderId = request.getOrderId();
        PayRecord existsRecord = records.get(orderId);
        // An existing orderId returns the stored record unchanged, so the first request saved for
        // an id is the one kept.
        if (existsRecord != null) {
            AppLogger.warn(TAG, "创建已经存在的订单，OrderID：" + orderId);
            return existsRecord;
        }
        PayRecord record = new PayRecord(request, System.currentTimeMillis());
        records.put(request.getOrderId(), record);
        save(orderId, record);
        return record;
    }

    PayRecord getRecord(String orderId) {
        return records.get(orderId);
    }

    boolean updateRecord(String orderId, int payStatus, int errorCode, String message) {
        PayRecord record = records.get(orderId);
        // An unknown id changes nothing and returns false; postPayResult does not check the
        // result.
        if (record == null) {
            AppLogger.warn(TAG, "找不到对应记录");
            return false;
        }
        record.setPayStatus(payStatus);
        record.setCode(errorCode);
        record.setMessage(message);
        save(orderId, record);
        return true;
    }

    private void save(String orderId, PayRecord record) {
        String json;
        try {
            // Set on every write, so lastTime tracks the last save rather than the last status
            // change.
            record.setLastTime(System.currentTimeMillis());
            json = gson.toJson(record);
            // apply writes to disk asynchronously; a failure while serializing or editing is
            // logged with the orderId and not rethrown.
            prefs.edit().putString(orderId, json).apply();
        } catch (Exception e) {
            AppLogger.warn(TAG, "JSON转换失败,orderID:%s", orderId);
        }
    }
}
