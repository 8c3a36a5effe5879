package belmevo.app.ordersyncdal;

import belmevo.app.fundamental.Tools.realm.RealmRepository;

/**
 * orderSync的管理器类
 */
public class OrderSyncDALRealmManager extends RealmRepository<OrderSyncDALModel>{

}
