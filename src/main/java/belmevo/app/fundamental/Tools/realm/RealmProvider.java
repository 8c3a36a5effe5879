/*
 * Holds one Realm configuration built at class load; createRealm opens every repository's Realm
 * with it, so all repositories share one file.
 */
package belmevo.app.fundamental.Tools.realm;

import io.realm.RealmConfiguration;

public class RealmProvider
{
    private static final RealmConfiguration realmConfig = new RealmConfiguration
            .Builder()
            .name("17track.realm")
            .schemaVersion(1L)
            .build();

    public static RealmConfiguration getRealmConfig() {
        return realmConfig;
    }
}
