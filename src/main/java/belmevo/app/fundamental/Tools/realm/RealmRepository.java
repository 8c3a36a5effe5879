/*
 * Generic repository over one Realm model type, which it finds by reflection from the subclass's
 * type argument, together with that model's primary key name and type, all cached in metaCache.
 * Writes are wrapped in the package's Transaction classes and run on a Realm opened lazily once
 * per repository. Reads go through one live query whose results are copied into detached objects
 * through the model's copy constructor. The first read also attaches a ChangeListener, after which
 * data changes appear as ChangeFlag values on the change observable.
 */
package belmevo.app.fundamental.Tools.realm;

import com.google.android.gms.common.util.CollectionUtils;

import common.base.tools.log.AppLogger;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.fundamental.Tools.Transform;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleValue;

public class RealmRepository<T extends RealmObject> {
    /**
     * Also used as the log tag by the transaction classes in this package.
     */
    final static String TAG=RealmRepository.class.getSimpleName();
    /**
     * Written by ChangeListener; callers read it through getChangeObservable.
     */
    LifecycleObservable<ChangeFlag> observable=new LifecycleObservable<>();
    /**
     * Holds the keys T_CLASS, PRIMARY_KEY_NAME and PRIMARY_KEY_TYPE; it is a plain HashMap with no
     * locking.
     */
    private HashMap<String, Object> metaCache = new HashMap<>();
    /**
     * 获取泛型 T.class
     */
    Class<T> getModelClass() throws Exception {
        // getGenericSuperclass only yields T when this object is an instance of a subclass that
        // fixes it, such as a class extending RealmRepository of a concrete model; otherwise the
        // cast fails and is rethrown as a plain Exception.
        try {
            if (metaCache.get("T_CLASS") != null) {
                return (Class<T>) metaCache.get("T_CLASS");
            }
            Class<T> returnType = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            metaCache.put("T_CLASS", returnType);
            return returnType;
        } catch (Exception e) {
            throw new Exception(String.format("获取泛型T.class异常: %s", e));
        }
    }

    /**
     * 获取主键列名字
     */
    String getPrimaryKeyName() throws Exception {
        // Only fields declared directly on the model class are scanned, and the first one
        // annotated with PrimaryKey wins.
        if (metaCache.get("PRIMARY_KEY_NAME") != null) {
            return (String) (metaCache.get("PRIMARY_KEY_NAME"));
        }
        Class<T> modelClass = getModelClass();
        for (Field field : modelClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                String name = field.getName();
                metaCache.put("PRIMARY_KEY_NAME", name);
                // Caching the type here lets a later getPrimaryKeyType call skip its own field
                // scan.
                metaCache.put("PRIMARY_KEY_TYPE", field.getType());
                return name;
            }
        }
        throw new Exception(String.format("获取%s表的主键异常", modelClass.getSimpleName()));
    }

    /**
     * 获取主键列类型
     */
    Class<?> getPrimaryKeyType() throws Exception {
        // Repeats the name lookup's field scan when the type is not cached yet, and caches only
        // the type.
        if (metaCache.get("PRIMARY_KEY_TYPE") != null) {
            return (Class<?>) metaCache.get("PRIMARY_KEY_TYPE");

        }
        Field[] fields = getModelClass().getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                field.setAccessible(true);
                Class<?> type = field.getType();
                metaCache.put("PRIMARY_KEY_TYPE", type);
                return type;
            }
        }
        throw new Exception("获取model的主键类型异常");
    }

    /**
     * Opened on first use and kept for the repository's lifetime; volatile is needed for the
     * double-checked locking in getRealm.
     */
    private volatile Realm realm;

    private Realm getRealm() {
        // The second null check inside the lock stops two threads from both opening a Realm.
        if (realm == null) {
            synchronized (this) {
                if (realm == null) {
                    realm = createRealm();
                }
            }
        }
        return realm;
    }


    @SafeVarargs
    public final void updateExisting(T... models) {
        // Null models fail exists and are dropped, as are models whose lookup throws (the error is
        // logged); only rows already stored are rewritten, and the transaction runs even when the
        // list is empty.
        List<T> modelList=new ArrayList<>();
        for (T model : models) {
            try {
                if (exists(model)) {
                    modelList.add(model);
                }
            } catch (Exception e) {
                AppLogger.error(TAG, e.toString());
            }
        }
        getRealm().executeTransaction(new UpdateTransaction(this,modelList));
    }

    /**
     * Created once so only one ChangeListener is ever attached; later calls reuse the same live
     * results.
     */
    private RealmResults<T> results;

    public final RealmResults<T> getRealmResults() {
        try {
            if (results == null) {
                results = getRealm().where(getModelClass()).findAll();
                results.addChangeListener(new ChangeListener(this));
            }
            return results;
        } catch (Exception e) {
            AppLogger.error(TAG, "getRealmResult异常： %s", e);
            // Returning null lets getAll fall through to copyList, which turns null into an empty
            // list.
            return null;
        }
    }

    /**
     * Returns detached copies, which callers can keep and change without a write transaction.
     */
    public ArrayList<T> getAll() {
        return copyList(getRealmResults());
    }

    public void deleteAll() {
        getRealm().executeTransaction(new DeleteAllTransaction(this));
    }

    @SafeVarargs
    public final void copyOrUpdate(T... models) {
        // Only nulls are dropped; insertOrUpdate adds new keys and overwrites the stored row for
        // existing ones.
        List<T> modelList=new ArrayList<>();
        for (T model : models) {
            if(model!=null){
                modelList.add(model);
            }
        }
        getRealm().executeTransaction(new UpsertTransaction(this,modelList));
    }

    Object getPrimaryKeyValue(T model) throws Exception {
        // Reads the annotated field of the model's runtime class reflectively; setAccessible
        // allows private key fields.
        for (Field field : model.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                field.setAccessible(true);
                return field.get(model);
            }
        }
        throw new Exception(String.format("获取model的主键值异常 %s", model.toString()));
    }

    @SafeVarargs
    public final void insert(T... models) {
        // Keeps only models whose key is not stored yet, so insert never overwrites; null models
        // and failed lookups are skipped.
        List<T> modelList=new ArrayList<>();
        for (T model : models) {
            try {
                if (!exists(model)) {
                    modelList.add(model);
                }
            } catch (Exception e) {
                AppLogger.error(TAG, e.toString());
            }
        }
        getRealm().executeTransaction(new InsertTransaction(this,modelList));
    }
    /**
     * The transform gets the live results, for example to sort or filter them, and only its output
     * is copied.
     */
    public final List<T> transformToList(Transform<RealmResults<T>, RealmResults<T>> transform)
    {
        return copyList(transform.transform(getRealmResults()));
    }
    public final List<T> toList(RealmResults<T> models) {
        return copyList(models);
    }

    /**
     * Costs one key query per model.
     */
    private boolean exists(T model) throws Exception {
        if (model == null) {
            return false;
        }
        Object key = getPrimaryKeyValue(model);
        T item = findByKey(key);
        if (item != null) {
            return true;
        }
        return false;
    }

    /**
     * Keys must be Strings; see DeleteByQueryTransaction.
     */
    public void deleteByKeys(String... keys) {
        getRealm().executeTransaction(new DeleteByQueryTransaction(this,keys));
    }

    public void deleteModels(T... models) {
        getRealm().executeTransaction(new DeleteModelsTransaction(this,models));
    }

    /**
     * Public and not final, so a subclass can open its Realm with a different configuration.
     */
    public Realm createRealm() {
        return Realm.getInstance(RealmProvider.getRealmConfig());
    }

    /**
     * Returns the live managed object, not a copy; a lookup error is logged and returns null, so
     * it looks the same as a missing key.
     */
    protected T findByKey(Object key) {
        try {
            RealmResults<T> result = findByKeys(Collections.singletonList(key));
            return result.isEmpty() ? null : result.get(0);
        } catch (Exception e) {
            AppLogger.error(TAG, "getModel异常 %s", e);
            return null;
        }
    }


    /**
     * Values only arrive after getRealmResults, getAll or transformToList has run, because the
     * listener is attached there.
     */
    public LifecycleValue<ChangeFlag> getChangeObservable() {
        return observable.value;
    }

    // Only String, Integer and Long primary keys are supported
    protected RealmResults<T> findByKeys(List keys) throws Exception {
        // Types are compared by identity with the boxed classes, so a key field declared as
        // primitive int or long reports int.class or long.class and reaches the exception.
        Class<?> type = getPrimaryKeyType();
        if (type == String.class) {
            RealmQuery query = getRealm().where(getModelClass());
            // The key list's elements must match the column type; a list holding the Integer 42
            // with a String key column makes toArray throw ArrayStoreException.
            query.in(getPrimaryKeyName(), (String[]) (keys.toArray(new String[]{})));
            return query.findAll();
        } else if (type == Integer.class) {
            RealmQuery query = getRealm().where(getModelClass());
            query.in(getPrimaryKeyName(), (Integer[]) (keys.toArray(new Integer[]{})));
            return query.findAll();
        } else if (type == Long.class) {
            RealmQuery query = getRealm().where(getModelClass());
            query.in(getPrimaryKeyName(), (Long[]) (keys.toArray(new Long[]{})));
            return query.findAll();
        }
        throw new Exception(String.format("未知的主键类型: %s", type));
    }

    protected T copyModel(T model) {
        if (model == null) {
            return null;
        }
        try {
            // Needs a public constructor taking an instance of the model's own class; if it is
            // missing, the error is logged and null is returned.
            Class<T> modelClass = getModelClass();
            Constructor<T> constructor = modelClass.getConstructor(modelClass);
            return constructor.newInstance(model);
        } catch (Exception e) {
            AppLogger.error(TAG, "copy模型失败：%s", e);
            return null;
        }
    }

    protected ArrayList<T> copyList(List<T> models) {
        // A null or empty input returns a new empty list instead of calling ListMapper.
        if(CollectionUtils.isEmpty(models)){
            return new ArrayList<>();
        }
        return (ArrayList) ListMapper.map(models, new ModelConverter(this));
    }
}
