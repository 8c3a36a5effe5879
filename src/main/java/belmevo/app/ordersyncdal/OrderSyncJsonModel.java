/*
 * Snapshots the sync fields of a TrackingDALModel once, at construction, so they can be serialized
 * and compared with the stored sync text. Every field is final, so a later change to the source
 * model leaves the snapshot unchanged.
 */
package belmevo.app.ordersyncdal;

import belmevo.app.trackingdal.TrackingDALModel;

/**
 * The fields of a parcel that cloud sync carries (those OrderSyncTask takes from the server). Its
 * Gson text is the parcel's sync JSON: a parcel whose text differs from the order-sync row's has
 * changed locally.
 */
public class OrderSyncJsonModel {
    private final String trackNo;
    private final String trackNoAlias;
    private final int firstCarrier;
    private final boolean isFirstCarrierUser;
    private final int secondCarrier;
    private final boolean isSecondCarrierUser;
    /**
     * The boxed fields keep whatever the source getters return, null included, while the int and
     * boolean fields always hold a value.
     */
    private final Integer trackStateType;
    private final Boolean isArchived;
    private final Integer tagType;
    private final String trackInfoID;

    public OrderSyncJsonModel(TrackingDALModel model) {
        trackNo = model.getTrackNo();
        trackNoAlias = model.getTrackNoAlias();
        firstCarrier = model.getFirstCarrier();
        isFirstCarrierUser = model.isFirstCarrierUser();
        secondCarrier = model.getSecondCarrier();
        isSecondCarrierUser = model.isSecondCarrierUser();
        trackStateType = model.getTrackStateType();
        isArchived = model.getArchived();
        tagType = model.getTagType();
        trackInfoID = model.getTrackInfoID();
    }
}
