/*
 * Copies legacy TrackRecordDALModel rows into the Realm tracking and order-sync stores, once, from
 * the constructor. A marker file in the app's files directory records that the copy finished.
 * While that file is absent, every construction reruns the full copy.
 */
package belmevo.app.trackingdal;

import common.base.tools.context.ApplicationContextProvider;
import common.base.tools.log.AppLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import belmevo.app.ordersyncdal.OrderSyncDALModel;
import belmevo.app.ordersyncdal.OrderSyncDALRealmManager;
import belmevo.app.trackrecorddal.TrackRecordDALModel;
import belmevo.app.trackrecorddal.TrackRecordDALRealmManager;

/**
 * 将旧数据库的数据迁移到realm数据库
 */
public class RealmUpdateManager {

    private static final String GREEN_DAO_2_REALM = "greenDao2Realm";
    private static final String TAG = "RealmUpdateManager";

    public RealmUpdateManager(TrackRecordDALRealmManager trackRecordManager
            , TrackingDALRealmManager trackingManager, OrderSyncDALRealmManager orderSyncManager) {
        //进行数据迁移
        migrateGreenDaoData(trackRecordManager, trackingManager, orderSyncManager);
    }

    /**
     * 若尚未迁移，则将旧数据库的数据复制进realm，并创建时间戳文件作为标记
     */
    private void migrateGreenDaoData(TrackRecordDALRealmManager trackRecordManager
            , TrackingDALRealmManager trackingManager, OrderSyncDALRealmManager orderSyncManager) {

        // The marker name is fixed, so if this file is removed, the next construction migrates
        // again.
        File file = new File(ApplicationContextProvider.getContext().getFilesDir(), "timestamp-" + GREEN_DAO_2_REALM);

        if (!file.exists()) {
            List<TrackRecordDALModel> allList = trackRecordManager.getAll();

            final List<TrackingDALModel> trackingList = new ArrayList<>();
            final List<OrderSyncDALModel> orderList = new ArrayList<>();

            // Each record is routed by its sync type. Type 0 yields a tracking row and an order
            // row with full sync JSON, 1 only a tracking row, 2 a tracking row plus an order row
            // without sync JSON, and 4 only an order row. Any other value is skipped.
            for (TrackRecordDALModel trackRecord : allList) {
                switch (trackRecord.getSyncType()) {
                    case 0: {
                        trackingList.add(new TrackingDALModel(trackRecord));
                        orderList.add(new OrderSyncDALModel(trackRecord));

                        break;
                    }
                    case 1: {
                        trackingList.add(new TrackingDALModel(trackRecord));
                        break;
                    }
                    case 2: {
                        trackingList.add(new TrackingDALModel(trackRecord));
                        // Built field by field instead of through the TrackRecordDALModel
                        // constructor, so syncJson stays null and only the key and the server time
                        // are carried over.
                        OrderSyncDALModel orderModel = new OrderSyncDALModel();
                        orderModel.setTrackNo(trackRecord.getTrackNo());
                        orderModel.setServerLastModifiedTime(trackRecord.getServerLastModifiedTime());
                        orderList.add(orderModel);
                        break;
                    }
                    case 4: {
                        orderList.add(new OrderSyncDALModel(trackRecord));
                        break;
                    }
                }
            }

            // Both writes come after the loop, so an exception while building the lists stores
            // nothing. If either write throws, the marker is not created and the migration repeats
            // on the next construction.
            trackingManager.copyOrUpdate(trackingList.toArray(new TrackingDALModel[0]));
            orderSyncManager.copyOrUpdate(orderList.toArray(new OrderSyncDALModel[0]));

            //创建时间戳文件，标记迁移已完成
            try {
                // A creation failure is only logged, which leaves the marker absent, so the copy
                // runs again on the next construction.
                file.createNewFile();
            } catch (IOException e) {
                AppLogger.error(TAG, "创建timeStamp文件失败：%s", e);
            }
        }
    }
}
