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

    static class Account {
        String uid;
        String email;
        String password;
        String nickname;
        int countryId;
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
