package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's data, read from backend-data.json: accounts, parcels with their events,
 * countries and the config files.
 */
class Data {
    List<Country> countries = new ArrayList<>();
    List<Account> accounts = new ArrayList<>();
    List<Parcel> parcels = new ArrayList<>();
    Map<String, String> configFiles = new HashMap<>();
    /** The plans the pay service sells, as the app reads them (PlanProduct). */
    List<Map<String, Object>> plans = new ArrayList<>();
    /** Each account's subscriptions (uid -> [{"sku","state"}]), as the app reads them (Subscription). */
    Map<String, List<Map<String, Object>>> subscriptions = new HashMap<>();
    // language -> (lower-case word -> translation)
    Map<String, Map<String, String>> translations = new HashMap<>();

    Parcel findParcel(String number) {
        for (Parcel parcel : parcels) {
            if (parcel.number.equalsIgnoreCase(number)) {
                return parcel;
            }
        }
        return null;
    }

    static class Country {
        int id;
        String code;
        String name;
        List<String> addresses = new ArrayList<>();
    }

    Account findAccount(java.util.function.Predicate<Account> match) {
        for (Account account : accounts) {
            if (match.test(account)) {
                return account;
            }
        }
        return null;
    }

    /**
     * A new account, its uid the next number.
     */
    Account addAccount(String email, String password, String nickname, int countryId) {
        Account account = new Account();
        int uid = 1000;
        for (Account other : accounts) {
            uid = Math.max(uid, Integer.parseInt(other.uid));
        }
        account.uid = String.valueOf(uid + 1);
        account.email = email;
        account.password = password;
        account.nickname = nickname;
        account.countryId = countryId;
        account.status = 4;
        // no membership yet, and an e-mail not verified yet
        account.info = new HashMap<>();
        account.info.put("verifyState", 0);
        account.info.put("level", 0);
        accounts.add(account);
        return account;
    }

    static class Account {
        String uid;
        String email;
        String password;
        String nickname;
        int countryId;
        // 4: an active account, whose parcel list syncs
        int status;
        // platform:code of an account made by a sign-in platform
        String link;
        // its verification and membership (verifyState, level, planName, expireTime, orderId)
        Map<String, Object> info;
    }

    static class Parcel {
        String number;
        int carrier;
        String owner;
        int state;
        int originCountry;
        int destinationCountry;
        List<Event> events = new ArrayList<>();

        List<Event> newestFirst() {
            List<Event> sorted = new ArrayList<>(events);
            sorted.sort((a, b) -> b.time.compareTo(a.time));
            return sorted;
        }
    }

    static class Event {
        String time;
        String location;
        String description;
    }
}
