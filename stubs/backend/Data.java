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
        List<Event> events = new ArrayList<>();
    }

    static class Event {
        String time;
        String location;
        String description;
    }
}
